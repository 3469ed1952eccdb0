/*
 * Fills a LoginPresenter's three fields from the providers given at creation, so the presenter
 * gets its lifecycle, context and user service without building them. The constructor and create
 * only store the providers, and nothing is fetched until injectMembers runs.
 */
package com.veldatia.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.veldatia.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserService> userServiceProvider;

  public LoginPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    return new LoginPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null presenter fails at once with a clear message instead of on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again for every field; whether that returns a shared object
    // depends on the provider.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.userService = userServiceProvider.get();
  }
}
