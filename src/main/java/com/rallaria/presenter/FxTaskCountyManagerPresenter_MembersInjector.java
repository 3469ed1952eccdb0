/*
 * Assigns the lifecycleProvider, context and service fields of an FxTaskCountyManagerPresenter
 * from three providers stored when this injector is created. The manager presenter factory runs
 * injectMembers directly after construction, so the fields are filled before any caller gets the
 * presenter.
 */
package com.rallaria.presenter;

import android.content.Context;

import com.rallaria.service.FxTaskService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskCountyManagerPresenter_MembersInjector implements MembersInjector<FxTaskCountyManagerPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxTaskService> serviceProvider;

  public FxTaskCountyManagerPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FxTaskCountyManagerPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    return new FxTaskCountyManagerPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FxTaskCountyManagerPresenter instance) {
    // Null is rejected up front with NullPointerException, so no field is left half-assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field value is taken from its provider at injection time, so whether presenters share
    // it depends on the provider's scope.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
