/*
 * Gives Dagger a fresh OnlineTestPresenter on each get call. The presenter is created with the
 * no-argument constructor and completed by the stored members injector before it is returned.
 */
package com.renrira.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OnlineTestPresenter_Factory implements Factory<OnlineTestPresenter> {
  private final MembersInjector<OnlineTestPresenter> onlineTestPresenterMembersInjector;

  public OnlineTestPresenter_Factory(
      MembersInjector<OnlineTestPresenter> onlineTestPresenterMembersInjector) {
    this.onlineTestPresenterMembersInjector = onlineTestPresenterMembersInjector;
  }

  @Override
  public OnlineTestPresenter get() {
    // The injector changes the new presenter in place, and the same reference comes back.
    return MembersInjectors.injectMembers(
        onlineTestPresenterMembersInjector, new OnlineTestPresenter());
  }

  public static Factory<OnlineTestPresenter> create(
      MembersInjector<OnlineTestPresenter> onlineTestPresenterMembersInjector) {
    return new OnlineTestPresenter_Factory(onlineTestPresenterMembersInjector);
  }
}
