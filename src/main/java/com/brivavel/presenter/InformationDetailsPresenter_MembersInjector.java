/*
 * Fills an InformationDetailsPresenter's lifecycleProvider, context and service fields from three
 * providers supplied at creation. These are the same providers the component gives the other three
 * presenter injectors, so all four presenter types see the same lifecycle, context and service
 * sources.
 */
package com.brivavel.presenter;

import android.content.Context;

import com.brivavel.service.BrivaVelService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationDetailsPresenter_MembersInjector
    implements MembersInjector<InformationDetailsPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BrivaVelService> serviceProvider;

  public InformationDetailsPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BrivaVelService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InformationDetailsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BrivaVelService> serviceProvider) {
    return new InformationDetailsPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(InformationDetailsPresenter instance) {
    // Rejects null before touching any provider, with the same message used by the other presenter
    // injectors.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls all three providers again in this order; if the service lookup throws,
    // lifecycleProvider and context have already been written.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
