/*
 * Builds FxTaskCountyManagerPresenter objects for Dagger. It constructs each one with the
 * no-argument constructor, then runs the members injector so the object's fields are filled before
 * get returns it. No instance is kept, so each call returns a new presenter.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskCountyManagerPresenter_Factory implements Factory<FxTaskCountyManagerPresenter> {
  private final MembersInjector<FxTaskCountyManagerPresenter> fxTaskCountyManagerPresenterMembersInjector;

  public FxTaskCountyManagerPresenter_Factory(
      MembersInjector<FxTaskCountyManagerPresenter> fxTaskCountyManagerPresenterMembersInjector) {
    this.fxTaskCountyManagerPresenterMembersInjector = fxTaskCountyManagerPresenterMembersInjector;
  }

  @Override
  public FxTaskCountyManagerPresenter get() {
    // Construction must come first because injectMembers needs an existing object, which leaves
    // the fields unset while the constructor runs.
    return MembersInjectors.injectMembers(fxTaskCountyManagerPresenterMembersInjector, new FxTaskCountyManagerPresenter());
  }

  public static Factory<FxTaskCountyManagerPresenter> create(
      MembersInjector<FxTaskCountyManagerPresenter> fxTaskCountyManagerPresenterMembersInjector) {
    return new FxTaskCountyManagerPresenter_Factory(fxTaskCountyManagerPresenterMembersInjector);
  }
}
