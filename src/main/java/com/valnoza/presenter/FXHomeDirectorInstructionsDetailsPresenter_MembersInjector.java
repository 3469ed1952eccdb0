/*
 * Fills the injected fields of an existing FXHomeDirectorInstructionsDetailsPresenter. Three
 * providers, for the lifecycle provider, the Android Context and the FXHomeService, are kept from
 * construction, and each injectMembers call asks every one of them for a value and writes it
 * straight into the presenter.
 */
package com.valnoza.presenter;

import android.content.Context;

import com.valnoza.service.FXHomeService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXHomeDirectorInstructionsDetailsPresenter_MembersInjector implements MembersInjector<FXHomeDirectorInstructionsDetailsPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<FXHomeService> serviceProvider;

  public FXHomeDirectorInstructionsDetailsPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FXHomeService> serviceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FXHomeDirectorInstructionsDetailsPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FXHomeService> serviceProvider) {  
    return new FXHomeDirectorInstructionsDetailsPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FXHomeDirectorInstructionsDetailsPresenter instance) {  
    // A null target fails here with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter's fields are assigned directly, so they cannot be private; whether repeated
    // calls share objects depends on how each provider is bound.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
