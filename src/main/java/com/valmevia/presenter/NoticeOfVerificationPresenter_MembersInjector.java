/*
 * Fills the lifecycleProvider, context and service fields of a NoticeOfVerificationPresenter from
 * three stored providers. NoticeOfVerificationPresenter_Factory applies this to each presenter it
 * constructs, so these fields are set before the presenter leaves the factory.
 */
package com.valmevia.presenter;

import android.content.Context;

import com.valmevia.service.FXPartyService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeOfVerificationPresenter_MembersInjector implements MembersInjector<NoticeOfVerificationPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FXPartyService> serviceProvider;

  public NoticeOfVerificationPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FXPartyService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<NoticeOfVerificationPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<FXPartyService> serviceProvider) {
    return new NoticeOfVerificationPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(NoticeOfVerificationPresenter instance) {
    // A null target fails with a NullPointerException before any of the providers is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are plain field assignments, so the fields must be visible to this package rather than
    // private. Each provider is queried once per call, in this order, and a failure in one leaves
    // the later fields unset.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
