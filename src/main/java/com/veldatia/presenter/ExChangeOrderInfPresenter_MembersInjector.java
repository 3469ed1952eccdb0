/*
 * Injects an ExChangeOrderInfPresenter's lifecycleProvider, context and userService from their
 * providers. ExChangeOrderInfPresenter_Factory runs it on each newly constructed presenter before
 * returning it, so those fields are set first.
 */
package com.veldatia.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.veldatia.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExChangeOrderInfPresenter_MembersInjector
    implements MembersInjector<ExChangeOrderInfPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserService> userServiceProvider;

  public ExChangeOrderInfPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<ExChangeOrderInfPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    return new ExChangeOrderInfPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(ExChangeOrderInfPresenter instance) {
    // A null target is rejected with an explicit message; otherwise the first field write would
    // throw a bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is queried once per injection. These direct writes need the presenter's
    // fields to be non-private and visible within this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.userService = userServiceProvider.get();
  }
}
