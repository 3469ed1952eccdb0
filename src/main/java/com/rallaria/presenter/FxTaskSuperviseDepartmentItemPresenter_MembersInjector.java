/*
 * Assigns lifecycleProvider, context and service on a FxTaskSuperviseDepartmentItemPresenter from
 * providers held since construction. The item factory invokes injectMembers right after the
 * constructor, so code in that constructor cannot use these fields yet.
 */
package com.rallaria.presenter;

import android.content.Context;

import com.rallaria.service.FxTaskService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskSuperviseDepartmentItemPresenter_MembersInjector
    implements MembersInjector<FxTaskSuperviseDepartmentItemPresenter> {
  /**
   * Wildcard type accepts a LifecycleProvider bound with any event type.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxTaskService> serviceProvider;

  public FxTaskSuperviseDepartmentItemPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FxTaskSuperviseDepartmentItemPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    return new FxTaskSuperviseDepartmentItemPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FxTaskSuperviseDepartmentItemPresenter instance) {
    // A null target fails here with an explicit message rather than later on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three providers are queried on every call, so whether item presenters share a service or
    // context depends on what those providers return.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
