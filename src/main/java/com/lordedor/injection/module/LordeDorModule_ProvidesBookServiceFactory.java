/*
 * Supplies a BookService by fetching a BookServiceImpl from the stored provider and passing it to
 * the module's providesBookService method. Construction only stores both references, and each get
 * call repeats the whole chain.
 */
package com.lordedor.injection.module;

import com.lordedor.service.BookService;
import com.lordedor.service.impl.BookServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LordeDorModule_ProvidesBookServiceFactory
    implements Factory<BookService> {
  private final LordeDorModule module;

  private final Provider<BookServiceImpl> serviceProvider;

  public LordeDorModule_ProvidesBookServiceFactory(
      LordeDorModule module, Provider<BookServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookService get() {
    // If the module returns null, this raises NullPointerException with the message below instead
    // of handing null to the caller.
    return Preconditions.checkNotNull(
        module.providesBookService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookService> create(
      LordeDorModule module, Provider<BookServiceImpl> serviceProvider) {
    return new LordeDorModule_ProvidesBookServiceFactory(module, serviceProvider);
  }
}
