/*
 * Completes a PostalLordeDorSonPresenter by assigning its lifecycle provider, context and book
 * service fields, each taken from a Dagger Provider kept since construction. The create method and
 * the constructor build the same kind of injector. injectMembers may be called more than once, and
 * each call overwrites all three fields with fresh provider results.
 */
package com.lordedor.presenter;

import android.content.Context;

import com.lordedor.service.BookService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostalLordeDorSonPresenter_MembersInjector implements MembersInjector<PostalLordeDorSonPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BookService> serviceProvider;

  public PostalLordeDorSonPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<BookService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PostalLordeDorSonPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<BookService> serviceProvider) {
    return new PostalLordeDorSonPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(PostalLordeDorSonPresenter instance) {
    // The null check comes first, so no provider is asked for a value on a call that cannot
    // succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }

}
