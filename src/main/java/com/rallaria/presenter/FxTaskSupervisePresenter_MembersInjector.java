/*
 * Writes the lifecycle, context and service dependencies into a FxTaskSupervisePresenter from
 * providers stored at construction. Injection happens right after the presenter's constructor, so
 * the constructor itself sees these fields unset.
 */
package com.rallaria.presenter;

import android.content.Context;

import com.rallaria.service.FxTaskService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskSupervisePresenter_MembersInjector
    implements MembersInjector<FxTaskSupervisePresenter> {
  /**
   * Wildcard type allows a LifecycleProvider with any event type.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FxTaskService> serviceProvider;

  public FxTaskSupervisePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FxTaskSupervisePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FxTaskService> serviceProvider) {
    return new FxTaskSupervisePresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FxTaskSupervisePresenter instance) {
    // Guards against a null target with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks every provider again, so presenters share objects only if the providers
    // return shared ones.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
