/*
 * Fills a SuggestionsPresenter's lifecycleProvider, context and service fields from three
 * providers. SuggestionsPresenter_Factory calls it on each presenter it constructs, so those
 * fields are set before the presenter is returned.
 */
package com.welratec.presenter;

import android.content.Context;

import com.welratec.service.SuggestionsService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionsPresenter_MembersInjector
    implements MembersInjector<SuggestionsPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SuggestionsService> serviceProvider;

  public SuggestionsPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<SuggestionsService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SuggestionsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<SuggestionsService> serviceProvider) {
    return new SuggestionsPresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SuggestionsPresenter instance) {
    // A null target fails immediately with an explicit message instead of a bare
    // NullPointerException on the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection. The fields are written directly, so they must
    // stay non-private and visible within this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
