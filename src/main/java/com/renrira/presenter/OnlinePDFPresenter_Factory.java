/*
 * Provides OnlinePDFPresenter instances for Dagger. Each one is constructed with the no-argument
 * constructor and handed to the stored members injector before it is returned.
 */
package com.renrira.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OnlinePDFPresenter_Factory implements Factory<OnlinePDFPresenter> {
  private final MembersInjector<OnlinePDFPresenter> onlinePDFPresenterMembersInjector;

  public OnlinePDFPresenter_Factory(
      MembersInjector<OnlinePDFPresenter> onlinePDFPresenterMembersInjector) {
    this.onlinePDFPresenterMembersInjector = onlinePDFPresenterMembersInjector;
  }

  @Override
  public OnlinePDFPresenter get() {
    // Every get call yields a distinct, freshly injected presenter, since this class stores no
    // instance.
    return MembersInjectors.injectMembers(
        onlinePDFPresenterMembersInjector, new OnlinePDFPresenter());
  }

  public static Factory<OnlinePDFPresenter> create(
      MembersInjector<OnlinePDFPresenter> onlinePDFPresenterMembersInjector) {
    return new OnlinePDFPresenter_Factory(onlinePDFPresenterMembersInjector);
  }
}
