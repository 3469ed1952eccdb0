/*
 * Fills a BrivaVelPresenter's lifecycleProvider, context and service fields from three providers
 * captured at construction. The factory calls it on every new presenter, and the component builds
 * one per component from the ActivityComponent adapters and the module-backed service provider.
 */
package com.brivavel.presenter;

import android.content.Context;

import com.brivavel.service.BrivaVelService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets lifecycle provider, context and service directly on BrivaVelPresenter, so those fields
 * must be accessible within the package.
 */
public final class BrivaVelPresenter_MembersInjector
    implements MembersInjector<BrivaVelPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BrivaVelService> serviceProvider;

  public BrivaVelPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BrivaVelService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<BrivaVelPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BrivaVelService> serviceProvider) {
    return new BrivaVelPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(BrivaVelPresenter instance) {
    // A null instance is rejected before any provider is touched, so no lookups run for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order with a fresh get() per injection; if the context or service
    // lookup throws, the fields already assigned stay set on the instance.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
