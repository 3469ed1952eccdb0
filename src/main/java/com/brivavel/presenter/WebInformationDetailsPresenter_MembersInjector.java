/*
 * Fills a WebInformationDetailsPresenter's lifecycleProvider, context and service fields from
 * three providers captured at construction. The matching factory runs this on each presenter it
 * creates, so the field values are fetched at that presenter's creation rather than when this
 * injector was built.
 */
package com.brivavel.presenter;

import android.content.Context;

import com.brivavel.service.BrivaVelService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebInformationDetailsPresenter_MembersInjector
    implements MembersInjector<WebInformationDetailsPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BrivaVelService> serviceProvider;

  public WebInformationDetailsPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BrivaVelService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<WebInformationDetailsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BrivaVelService> serviceProvider) {
    return new WebInformationDetailsPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(WebInformationDetailsPresenter instance) {
    // A null target throws NullPointerException here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Lifecycle, context and service are fetched in that order on every call; if a later lookup
    // fails, the fields assigned before it remain set.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
