/*
 * Completes a PushDataPresenter after construction by storing a lifecycle provider, a Context and
 * a UserService in its fields. Each field has its own provider, held from construction, and
 * injectMembers takes one value from each and assigns it directly. The presenter therefore needs
 * these fields visible within this package. create is a static form of the constructor.
 */
package com.veldatia.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.veldatia.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushDataPresenter_MembersInjector implements MembersInjector<PushDataPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  public PushDataPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {  
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public void injectMembers(PushDataPresenter instance) {  
    // A null target is refused up front, so no provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are read on each injection, in this order; a failure in a later get() leaves the
    // fields before it already assigned.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.userService = userServiceProvider.get();
  }

  public static MembersInjector<PushDataPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserService> userServiceProvider) {  
      return new PushDataPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceProvider);
  }
}
