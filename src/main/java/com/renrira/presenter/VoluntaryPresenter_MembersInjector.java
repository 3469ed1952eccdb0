/*
 * Injects the lifecycle provider, context and PartyWorldService into an existing
 * VoluntaryPresenter, following the same field layout as the wish-list presenter's injector. Each
 * injectMembers call asks all three providers for values in a fixed order, so a presenter gets
 * whatever the providers return at that moment.
 */
package com.renrira.presenter;

import android.content.Context;

import com.renrira.service.PartyWorldService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoluntaryPresenter_MembersInjector implements MembersInjector<VoluntaryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PartyWorldService> serviceProvider;

  public VoluntaryPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<PartyWorldService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<VoluntaryPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<PartyWorldService> serviceProvider) {
    return new VoluntaryPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(VoluntaryPresenter instance) {
    // A null target is refused before any provider is touched, so no value is produced for a call
    // that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment means these presenter fields must remain visible from this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
