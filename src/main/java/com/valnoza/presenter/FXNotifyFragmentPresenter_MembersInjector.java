/*
 * Completes an FXNotifyFragmentPresenter by assigning its injected fields. The three providers
 * passed to the constructor or create() are held unchanged, and every injectMembers call reads a
 * lifecycle provider, a Context and an FXHomeService from them and stores each in the presenter.
 */
package com.valnoza.presenter;

import android.content.Context;

import com.valnoza.service.FXHomeService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXNotifyFragmentPresenter_MembersInjector implements MembersInjector<FXNotifyFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<FXHomeService> serviceProvider;

  public FXNotifyFragmentPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FXHomeService> serviceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FXNotifyFragmentPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FXHomeService> serviceProvider) {  
    return new FXNotifyFragmentPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FXNotifyFragmentPresenter instance) {  
    // A null target is refused with NullPointerException, and none of the providers is called in
    // that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider's get() throws, fields after it stay unset while earlier ones keep their new
    // values.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
