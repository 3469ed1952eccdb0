/*
 * Fills a BookRackPresenter's lifecycleProvider, context and service fields from three providers
 * that are stored at construction. One injector instance serves any number of presenters and
 * queries its providers again for each.
 */
package com.solvolix.presenter;

import android.content.Context;

import com.solvolix.service.BookReaderService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRackPresenter_MembersInjector
    implements MembersInjector<BookRackPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BookReaderService> serviceProvider;

  public BookRackPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BookReaderService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<BookRackPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BookReaderService> serviceProvider) {
    return new BookRackPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(BookRackPresenter instance) {
    // A null instance throws NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows field order; a provider that throws leaves the earlier fields set and the
    // later ones unchanged.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
