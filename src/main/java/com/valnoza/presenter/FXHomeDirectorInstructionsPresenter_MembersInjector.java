/*
 * Injects dependencies into an FXHomeDirectorInstructionsPresenter that already exists. The
 * constructor or create() stores three providers, and injectMembers reads one value from each, in
 * the order lifecycle provider, Context, FXHomeService, assigning them to the presenter's fields
 * of the same roles.
 */
package com.valnoza.presenter;

import android.content.Context;

import com.valnoza.service.FXHomeService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXHomeDirectorInstructionsPresenter_MembersInjector implements MembersInjector<FXHomeDirectorInstructionsPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<FXHomeService> serviceProvider;

  public FXHomeDirectorInstructionsPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FXHomeService> serviceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FXHomeDirectorInstructionsPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FXHomeService> serviceProvider) {  
    return new FXHomeDirectorInstructionsPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FXHomeDirectorInstructionsPresenter instance) {  
    // Rejecting null first means no provider is consulted for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Nothing here keeps the values; each call reads the providers again, so a second injection
    // replaces all three fields.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
