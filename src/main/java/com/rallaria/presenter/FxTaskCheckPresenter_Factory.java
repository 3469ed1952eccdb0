/*
 * Supplies FxTaskCheckPresenter objects to Dagger. get creates a new presenter with the
 * no-argument constructor and passes it to the members injector, which fills its fields. Nothing
 * is cached between calls.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskCheckPresenter_Factory implements Factory<FxTaskCheckPresenter> {
  private final MembersInjector<FxTaskCheckPresenter> fxTaskCheckPresenterMembersInjector;

  public FxTaskCheckPresenter_Factory(
      MembersInjector<FxTaskCheckPresenter> fxTaskCheckPresenterMembersInjector) {
    this.fxTaskCheckPresenterMembersInjector = fxTaskCheckPresenterMembersInjector;
  }

  @Override
  public FxTaskCheckPresenter get() {
    // The injected fields stay unset inside the constructor and are assigned only once this call
    // runs the injector.
    return MembersInjectors.injectMembers(fxTaskCheckPresenterMembersInjector, new FxTaskCheckPresenter());
  }

  public static Factory<FxTaskCheckPresenter> create(
      MembersInjector<FxTaskCheckPresenter> fxTaskCheckPresenterMembersInjector) {
    return new FxTaskCheckPresenter_Factory(fxTaskCheckPresenterMembersInjector);
  }
}
