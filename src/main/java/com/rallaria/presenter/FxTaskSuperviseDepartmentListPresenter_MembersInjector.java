/*
 * Sets the lifecycle, context and service fields of a FxTaskSuperviseDepartmentListPresenter from
 * providers given at construction. Because the list factory injects right after the constructor
 * returns, those fields are not yet set during construction.
 */
package com.rallaria.presenter;

import android.content.Context;

import com.rallaria.service.FxTaskService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskSuperviseDepartmentListPresenter_MembersInjector
    implements MembersInjector<FxTaskSuperviseDepartmentListPresenter> {
  /**
   * The wildcard lets any LifecycleProvider, whatever its event type, be provided.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxTaskService> serviceProvider;

  public FxTaskSuperviseDepartmentListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FxTaskSuperviseDepartmentListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    return new FxTaskSuperviseDepartmentListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FxTaskSuperviseDepartmentListPresenter instance) {
    // Null is refused up front so the error says what went wrong instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are read anew for each injected presenter; any sharing comes from the providers
    // themselves.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
