/*
 * Assigns the injected fields of an existing UnitListPresenter. Providers for the lifecycle
 * provider, the Context and the FXHomeService are stored once, and each injectMembers call draws
 * one value from each and writes it into the presenter.
 */
package com.valnoza.presenter;

import android.content.Context;

import com.valnoza.service.FXHomeService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitListPresenter_MembersInjector implements MembersInjector<UnitListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<FXHomeService> serviceProvider;

  public UnitListPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FXHomeService> serviceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<UnitListPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FXHomeService> serviceProvider) {  
    return new UnitListPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(UnitListPresenter instance) {  
    // Null is rejected up front, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched anew on every call, so injecting the same presenter twice overwrites all
    // three fields with whatever the providers return then.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
