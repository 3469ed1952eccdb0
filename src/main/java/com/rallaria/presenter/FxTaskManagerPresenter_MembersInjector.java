/*
 * Sets the lifecycle provider, context and FxTaskService fields of an existing
 * FxTaskManagerPresenter from three Providers kept since construction. Each injectMembers call
 * asks every Provider again, so sharing depends on how the Providers are bound.
 */
package com.rallaria.presenter;

import android.content.Context;

import com.rallaria.service.FxTaskService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskManagerPresenter_MembersInjector implements MembersInjector<FxTaskManagerPresenter> {
  /**
   * Stored once; read only in injectMembers.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxTaskService> serviceProvider;

  public FxTaskManagerPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FxTaskService> serviceProvider) {  
      this.lifecycleProvider = lifecycleProvider;  
      this.contextProvider = contextProvider;  
      this.serviceProvider = serviceProvider;  
  }

  public static MembersInjector<FxTaskManagerPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FxTaskService> serviceProvider) {
    return new FxTaskManagerPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FxTaskManagerPresenter instance) {
    // A null target is rejected before any Provider is asked.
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
