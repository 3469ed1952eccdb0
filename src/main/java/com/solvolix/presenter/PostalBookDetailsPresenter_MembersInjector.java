/*
 * Sets a PostalBookDetailsPresenter's lifecycleProvider, context and service fields from three
 * providers kept from construction. One injector can fill any number of presenters, calling get on
 * each provider again for every injection.
 */
package com.solvolix.presenter;

import android.content.Context;

import com.solvolix.service.BookReaderService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostalBookDetailsPresenter_MembersInjector
    implements MembersInjector<PostalBookDetailsPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BookReaderService> serviceProvider;

  public PostalBookDetailsPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BookReaderService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PostalBookDetailsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BookReaderService> serviceProvider) {
    return new PostalBookDetailsPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(PostalBookDetailsPresenter instance) {
    // A null instance fails with NullPointerException before any provider is called, so no
    // provider work is wasted on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three assignments run in order; a provider that throws leaves the fields before it set
    // and the ones after it untouched.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
