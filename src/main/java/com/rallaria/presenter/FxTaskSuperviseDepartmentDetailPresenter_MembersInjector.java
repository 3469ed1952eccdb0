/*
 * Fills the lifecycle, context and service fields of a FxTaskSuperviseDepartmentDetailPresenter
 * from three providers given at construction. The matching factory calls injectMembers right after
 * the constructor, so these fields are still unset while the presenter's constructor runs.
 */
package com.rallaria.presenter;

import android.content.Context;

import com.rallaria.service.FxTaskService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskSuperviseDepartmentDetailPresenter_MembersInjector
    implements MembersInjector<FxTaskSuperviseDepartmentDetailPresenter> {
  /**
   * The wildcard lets a LifecycleProvider of any event type be bound here.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxTaskService> serviceProvider;

  public FxTaskSuperviseDepartmentDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FxTaskSuperviseDepartmentDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    return new FxTaskSuperviseDepartmentDetailPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FxTaskSuperviseDepartmentDetailPresenter instance) {
    // Rejects null first, so the failure names its cause instead of appearing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every injection, so presenters share these objects only if
    // the providers return shared instances.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
