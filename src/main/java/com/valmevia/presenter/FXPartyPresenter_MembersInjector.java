/*
 * Sets the lifecycleProvider, context and service fields of an FXPartyPresenter from three
 * providers held since construction. FXPartyPresenter_Factory calls this right after constructing
 * each presenter, so the fields are filled before any caller sees it.
 */
package com.valmevia.presenter;

import android.content.Context;

import com.valmevia.service.FXPartyService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXPartyPresenter_MembersInjector implements MembersInjector<FXPartyPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FXPartyService> serviceProvider;

  public FXPartyPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FXPartyService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FXPartyPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FXPartyService> serviceProvider) {
    return new FXPartyPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FXPartyPresenter instance) {
    // A null target throws a NullPointerException before any provider is touched, so no provider
    // lookup happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must not be private. Each provider's get() runs
    // once per injection, in this order.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
