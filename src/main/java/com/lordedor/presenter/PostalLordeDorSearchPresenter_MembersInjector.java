/*
 * Injects a PostalLordeDorSearchPresenter after construction by copying in a lifecycle provider,
 * an Android context and a book service from three Dagger providers given at creation. When the
 * search presenter factory holds this injector, every presenter it builds queries all three
 * providers afresh.
 */
package com.lordedor.presenter;

import android.content.Context;

import com.lordedor.service.BookService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostalLordeDorSearchPresenter_MembersInjector implements MembersInjector<PostalLordeDorSearchPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BookService> serviceProvider;

  public PostalLordeDorSearchPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<BookService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PostalLordeDorSearchPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<BookService> serviceProvider) {
    return new PostalLordeDorSearchPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(PostalLordeDorSearchPresenter instance) {
    // Failing on null before any get call leaves the providers untouched when the target is
    // missing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The wildcard type lets one binding serve whatever lifecycle event type the host component
    // uses.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }

}
