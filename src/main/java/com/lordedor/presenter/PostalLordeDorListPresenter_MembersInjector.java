/*
 * Sets the lifecycle provider, Android context and book service on an existing
 * PostalLordeDorListPresenter, taking each value from a Dagger Provider held since construction.
 * Nothing is fetched until injectMembers runs. Each call then asks every provider once, so whether
 * two presenters share a service depends on how that provider was bound.
 */
package com.lordedor.presenter;

import android.content.Context;

import com.lordedor.service.BookService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostalLordeDorListPresenter_MembersInjector implements MembersInjector<PostalLordeDorListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BookService> serviceProvider;

  public PostalLordeDorListPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<BookService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PostalLordeDorListPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<BookService> serviceProvider) {
    return new PostalLordeDorListPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(PostalLordeDorListPresenter instance) {
    // A null target is rejected before any provider is asked, so a bad call never triggers
    // provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writing these fields directly requires them to be non-private and visible within this
    // package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }

}
