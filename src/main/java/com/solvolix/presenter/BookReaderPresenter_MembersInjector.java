/*
 * Assigns a BookReaderPresenter's lifecycleProvider, context and service fields from three
 * providers held since construction. The same injector can be applied to many presenters, and each
 * injection queries the providers anew.
 */
package com.solvolix.presenter;

import android.content.Context;

import com.solvolix.service.BookReaderService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookReaderPresenter_MembersInjector
    implements MembersInjector<BookReaderPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BookReaderService> serviceProvider;

  public BookReaderPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BookReaderService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<BookReaderPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BookReaderService> serviceProvider) {
    return new BookReaderPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(BookReaderPresenter instance) {
    // Null is rejected up front, so no provider is called for a missing instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if a provider throws, the earlier fields keep their new values
    // and the later ones are left as they were.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
