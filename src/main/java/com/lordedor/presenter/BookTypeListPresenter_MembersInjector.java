/*
 * Fills the lifecycleProvider, context and service fields of an existing BookTypeListPresenter
 * from three providers held since construction. The fields are assigned directly, so they must
 * stay reachable from this package, or this class stops compiling.
 */
package com.lordedor.presenter;

import android.content.Context;

import com.lordedor.service.BookService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookTypeListPresenter_MembersInjector
    implements MembersInjector<BookTypeListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BookService> serviceProvider;

  public BookTypeListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BookService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<BookTypeListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BookService> serviceProvider) {
    return new BookTypeListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(BookTypeListPresenter instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, in this order, and the presenter keeps whatever
    // each provider returns at that moment.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
