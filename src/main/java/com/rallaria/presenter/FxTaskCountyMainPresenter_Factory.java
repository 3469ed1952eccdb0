/*
 * Creates FxTaskCountyMainPresenter objects for Dagger. It calls the no-argument constructor, then
 * injects the new object's fields through the members injector before returning it. Every get call
 * therefore produces a separate, fully injected presenter.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskCountyMainPresenter_Factory implements Factory<FxTaskCountyMainPresenter> {
  private final MembersInjector<FxTaskCountyMainPresenter> fxTaskCountyMainPresenterMembersInjector;

  public FxTaskCountyMainPresenter_Factory(
      MembersInjector<FxTaskCountyMainPresenter> fxTaskCountyMainPresenterMembersInjector) {
    this.fxTaskCountyMainPresenterMembersInjector = fxTaskCountyMainPresenterMembersInjector;
  }

  @Override
  public FxTaskCountyMainPresenter get() {
    // Because injection follows construction, the presenter's constructor cannot use the injected
    // fields.
    return MembersInjectors.injectMembers(fxTaskCountyMainPresenterMembersInjector, new FxTaskCountyMainPresenter());
  }

  public static Factory<FxTaskCountyMainPresenter> create(
      MembersInjector<FxTaskCountyMainPresenter> fxTaskCountyMainPresenterMembersInjector) {
    return new FxTaskCountyMainPresenter_Factory(fxTaskCountyMainPresenterMembersInjector);
  }
}
