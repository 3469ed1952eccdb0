/*
 * Fills the lifecycleProvider, context and service fields of a constructed PublishPresenter from
 * three providers kept since creation. PublishPresenter_Factory creates the object and then calls
 * injectMembers. Each injection draws fresh values from the providers, and nothing is cached.
 */
package com.cydezo.presenter;

import android.content.Context;

import com.cydezo.service.ChatService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishPresenter_MembersInjector implements MembersInjector<PublishPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ChatService> serviceProvider;

  public PublishPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ChatService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PublishPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ChatService> serviceProvider) {  
    return new PublishPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(PublishPresenter instance) {
    // Null fails fast, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment is sequential in this order. An exception from the context or service provider
    // leaves the fields already assigned in place.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
