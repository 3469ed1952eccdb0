/*
 * Fills three fields of an already constructed TinyWishListPresenter: the lifecycle provider, the
 * Android context and the PartyWorldService. Each value comes from a Dagger provider. The
 * presenter factory calls injectMembers on every new presenter, and the values are fetched at that
 * moment in the order shown.
 */
package com.renrira.presenter;

import android.content.Context;

import com.renrira.service.PartyWorldService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TinyWishListPresenter_MembersInjector implements MembersInjector<TinyWishListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PartyWorldService> serviceProvider;

  public TinyWishListPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<PartyWorldService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<TinyWishListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PartyWorldService> serviceProvider) {
    return new TinyWishListPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(TinyWishListPresenter instance) {
    // Null targets are rejected up front with an explicit message, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so the presenter must keep them non-private and visible
    // from this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
