/*
 * Builds OnlineTestDetailsPresenter objects for Dagger. The get method constructs one with the
 * no-argument constructor, runs the held members injector over it to set its fields, and returns
 * the injected object. The create method wraps the constructor.
 */
package com.renrira.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OnlineTestDetailsPresenter_Factory
    implements Factory<OnlineTestDetailsPresenter> {
  private final MembersInjector<OnlineTestDetailsPresenter>
      onlineTestDetailsPresenterMembersInjector;

  public OnlineTestDetailsPresenter_Factory(
      MembersInjector<OnlineTestDetailsPresenter> onlineTestDetailsPresenterMembersInjector) {
    this.onlineTestDetailsPresenterMembersInjector = onlineTestDetailsPresenterMembersInjector;
  }

  @Override
  public OnlineTestDetailsPresenter get() {
    // Because injection happens inside get, a presenter obtained from this factory already has its
    // fields set.
    return MembersInjectors.injectMembers(
        onlineTestDetailsPresenterMembersInjector, new OnlineTestDetailsPresenter());
  }

  public static Factory<OnlineTestDetailsPresenter> create(
      MembersInjector<OnlineTestDetailsPresenter> onlineTestDetailsPresenterMembersInjector) {
    return new OnlineTestDetailsPresenter_Factory(onlineTestDetailsPresenterMembersInjector);
  }
}
