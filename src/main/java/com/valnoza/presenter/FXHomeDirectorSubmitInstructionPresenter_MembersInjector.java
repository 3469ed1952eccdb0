/*
 * Sets the dependencies of a FXHomeDirectorSubmitInstructionPresenter after it is constructed. It
 * keeps one provider each for the lifecycle provider, the Context and the FXHomeService, and
 * injectMembers pulls a value from all three and stores it in the matching presenter field.
 */
package com.valnoza.presenter;

import android.content.Context;

import com.valnoza.service.FXHomeService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXHomeDirectorSubmitInstructionPresenter_MembersInjector implements MembersInjector<FXHomeDirectorSubmitInstructionPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<FXHomeService> serviceProvider;

  public FXHomeDirectorSubmitInstructionPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FXHomeService> serviceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FXHomeDirectorSubmitInstructionPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<FXHomeService> serviceProvider) {  
    return new FXHomeDirectorSubmitInstructionPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FXHomeDirectorSubmitInstructionPresenter instance) {  
    if (instance == null) {
      // Thrown before any field is touched, so a null argument leaves every provider unused.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes require these presenter fields to be visible within the package; the
    // presenter gets whatever object each provider returns on this call.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
