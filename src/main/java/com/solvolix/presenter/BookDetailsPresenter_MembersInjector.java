/*
 * Sets a BookDetailsPresenter's lifecycleProvider, context and service fields from three providers
 * that are kept from construction. The same instance can inject any number of presenters, and it
 * calls the providers again for each one.
 */
package com.solvolix.presenter;

import android.content.Context;

import com.solvolix.service.BookReaderService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailsPresenter_MembersInjector
    implements MembersInjector<BookDetailsPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BookReaderService> serviceProvider;

  public BookDetailsPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BookReaderService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<BookDetailsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BookReaderService> serviceProvider) {
    return new BookDetailsPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(BookDetailsPresenter instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs anew for each field on every injection; if a provider throws, the fields assigned
    // before it stay set and the later ones stay untouched.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
