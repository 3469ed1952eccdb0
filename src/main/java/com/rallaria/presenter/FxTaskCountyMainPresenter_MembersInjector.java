/*
 * Injects lifecycleProvider, context and service into an existing FxTaskCountyMainPresenter,
 * taking each value from one of the providers passed to the constructor. The county main presenter
 * factory calls injectMembers right after construction, so callers only ever see the presenter
 * with these fields set.
 */
package com.rallaria.presenter;

import android.content.Context;

import com.rallaria.service.FxTaskService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskCountyMainPresenter_MembersInjector implements MembersInjector<FxTaskCountyMainPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxTaskService> serviceProvider;

  public FxTaskCountyMainPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FxTaskCountyMainPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    return new FxTaskCountyMainPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FxTaskCountyMainPresenter instance) {
    // A null target throws NullPointerException with this message before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again per injection, so one context or service instance reaches
    // several presenters only if the provider scoping says so.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
