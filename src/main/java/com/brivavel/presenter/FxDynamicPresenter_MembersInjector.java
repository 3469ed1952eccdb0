/*
 * Fills an FxDynamicPresenter's lifecycleProvider, context and service fields from the three
 * providers it was created with. The factory runs it on every presenter it builds, so every screen
 * using FxDynamicPresenter gets values fetched at its own injection time.
 */
package com.brivavel.presenter;

import android.content.Context;

import com.brivavel.service.BrivaVelService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxDynamicPresenter_MembersInjector
    implements MembersInjector<FxDynamicPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BrivaVelService> serviceProvider;

  public FxDynamicPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BrivaVelService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FxDynamicPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BrivaVelService> serviceProvider) {
    return new FxDynamicPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(FxDynamicPresenter instance) {
    // Checked first so that a null target fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment runs lifecycle, then context, then service; a failure part-way leaves the earlier
    // fields populated on the instance.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
