/*
 * Fills the lifecycleProvider, context and service fields of an FxTaskCheckPresenter from three
 * providers held since construction. The FxTaskCheckPresenter factory calls injectMembers
 * immediately after creating the presenter, so the fields are set before the presenter is handed
 * out.
 */
package com.rallaria.presenter;

import android.content.Context;

import com.rallaria.service.FxTaskService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskCheckPresenter_MembersInjector implements MembersInjector<FxTaskCheckPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxTaskService> serviceProvider;

  public FxTaskCheckPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FxTaskCheckPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    return new FxTaskCheckPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FxTaskCheckPresenter instance) {
    // A null instance is refused with NullPointerException rather than failing partway through the
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried on each call, so whether objects are shared depends on how each
    // provider is scoped.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
