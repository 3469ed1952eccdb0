/*
 * Dagger factory that turns a BookReaderServiceImpl into the BookReaderService interface by way of
 * BookReaderModule.providesService.
 */
package com.solvolix.injection.module;

import com.solvolix.service.BookReaderService;
import com.solvolix.service.impl.BookReaderServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookReaderModule_ProvidesServiceFactory implements Factory<BookReaderService> {
  private final BookReaderModule module;
  private final Provider<BookReaderServiceImpl> serviceProvider;

  public BookReaderModule_ProvidesServiceFactory(BookReaderModule module,
      Provider<BookReaderServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookReaderService get() {
    // Each get asks serviceProvider again and calls the module again; a null result throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.providesService(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookReaderService> create(BookReaderModule module, Provider<BookReaderServiceImpl> serviceProvider) {
    return new BookReaderModule_ProvidesServiceFactory(module, serviceProvider);
  }
}
