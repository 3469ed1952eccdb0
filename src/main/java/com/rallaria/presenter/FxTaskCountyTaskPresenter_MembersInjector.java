/*
 * Fills the lifecycleProvider, context and service fields of an existing
 * FxTaskCountyTaskPresenter, taking each value from the provider given at construction. The
 * matching factory invokes injectMembers straight after building the presenter, so the fields are
 * in place before it is returned to callers.
 */
package com.rallaria.presenter;

import android.content.Context;

import com.rallaria.service.FxTaskService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskCountyTaskPresenter_MembersInjector implements MembersInjector<FxTaskCountyTaskPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxTaskService> serviceProvider;

  public FxTaskCountyTaskPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FxTaskCountyTaskPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    return new FxTaskCountyTaskPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FxTaskCountyTaskPresenter instance) {
    // Passing null throws NullPointerException at once, before any assignment happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are read on every injection, so the same context or service reaches several
    // presenters only if the providers are scoped that way.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
