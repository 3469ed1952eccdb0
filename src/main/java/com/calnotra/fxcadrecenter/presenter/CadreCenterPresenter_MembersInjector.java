/*
 * Fills the lifecycleProvider, context and service fields of an existing CadreCenterPresenter from
 * three providers given at construction or through create. CadreCenterPresenter_Factory calls
 * injectMembers on each presenter it builds. Every injectMembers call asks all three providers
 * again, so whether instances are shared depends on the providers.
 */
package com.calnotra.fxcadrecenter.presenter;

import android.content.Context;

import com.calnotra.fxcadrecenter.service.FxCadreService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CadreCenterPresenter_MembersInjector
    implements MembersInjector<CadreCenterPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxCadreService> serviceProvider;

  public CadreCenterPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxCadreService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CadreCenterPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxCadreService> serviceProvider) {
    return new CadreCenterPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(CadreCenterPresenter instance) {
    // A null target fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they cannot be private. The three gets run in the order
    // written, and a provider that throws leaves the later fields unset.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
