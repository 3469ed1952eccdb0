/*
 * Fills the lifecycleProvider, context and service fields of an FXCommendPresenter, using three
 * providers held from construction. FXCommendPresenter_Factory runs this right after it constructs
 * a presenter, so those fields are set before the presenter is handed out.
 */
package com.valmevia.presenter;

import android.content.Context;

import com.valmevia.service.FXPartyService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXCommendPresenter_MembersInjector
    implements MembersInjector<FXCommendPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FXPartyService> serviceProvider;

  public FXCommendPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FXPartyService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FXCommendPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FXPartyService> serviceProvider) {
    return new FXCommendPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FXCommendPresenter instance) {
    // A null target fails at once with a NullPointerException, before any of the three providers
    // is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct field writes, so the fields cannot be private. Each provider is queried
    // once per injected instance, in this order.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
