/*
 * Creates FxTaskCountyTestPresenter objects for Dagger. get constructs a new presenter with the
 * no-argument constructor, then runs the members injector to fill its fields before returning it.
 * Nothing is cached, so every call gives a separate object.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskCountyTestPresenter_Factory implements Factory<FxTaskCountyTestPresenter> {
  private final MembersInjector<FxTaskCountyTestPresenter> fxTaskCountyTestPresenterMembersInjector;

  public FxTaskCountyTestPresenter_Factory(
      MembersInjector<FxTaskCountyTestPresenter> fxTaskCountyTestPresenterMembersInjector) {
    this.fxTaskCountyTestPresenterMembersInjector = fxTaskCountyTestPresenterMembersInjector;
  }

  @Override
  public FxTaskCountyTestPresenter get() {
    // Since injection runs after the constructor has finished, the constructor cannot use the
    // injected fields.
    return MembersInjectors.injectMembers(fxTaskCountyTestPresenterMembersInjector, new FxTaskCountyTestPresenter());
  }

  public static Factory<FxTaskCountyTestPresenter> create(
      MembersInjector<FxTaskCountyTestPresenter> fxTaskCountyTestPresenterMembersInjector) {
    return new FxTaskCountyTestPresenter_Factory(fxTaskCountyTestPresenterMembersInjector);
  }
}
