/*
 * Sets the lifecycle provider, context and FxTaskService fields of an existing
 * FxTaskMainDepartmentDetailPresenter from three Providers kept since construction. Each
 * injectMembers call asks every Provider again, so whether presenters share those objects depends
 * on how the Providers are bound.
 */
package com.rallaria.presenter;

import android.content.Context;

import com.rallaria.service.FxTaskService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskMainDepartmentDetailPresenter_MembersInjector implements MembersInjector<FxTaskMainDepartmentDetailPresenter> {
  /**
   * Stored once; read only in injectMembers.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxTaskService> serviceProvider;

  public FxTaskMainDepartmentDetailPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FxTaskService> serviceProvider) {  
      this.lifecycleProvider = lifecycleProvider;  
      this.contextProvider = contextProvider;  
      this.serviceProvider = serviceProvider;  
  }

  public static MembersInjector<FxTaskMainDepartmentDetailPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FxTaskService> serviceProvider) {
    return new FxTaskMainDepartmentDetailPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FxTaskMainDepartmentDetailPresenter instance) {
    // A null target is rejected before any Provider is asked, so nothing is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a Provider's get throws, the fields assigned before it stay set and the later ones keep
    // their old values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
