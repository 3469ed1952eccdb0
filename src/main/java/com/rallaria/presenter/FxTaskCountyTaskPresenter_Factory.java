/*
 * Produces FxTaskCountyTaskPresenter objects for Dagger by constructing one with the no-argument
 * constructor and then handing it to the members injector. Every get call returns a new presenter
 * whose injected fields are already set.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskCountyTaskPresenter_Factory implements Factory<FxTaskCountyTaskPresenter> {
  private final MembersInjector<FxTaskCountyTaskPresenter> fxTaskCountyTaskPresenterMembersInjector;

  public FxTaskCountyTaskPresenter_Factory(
      MembersInjector<FxTaskCountyTaskPresenter> fxTaskCountyTaskPresenterMembersInjector) {
    this.fxTaskCountyTaskPresenterMembersInjector = fxTaskCountyTaskPresenterMembersInjector;
  }

  @Override
  public FxTaskCountyTaskPresenter get() {
    // Inside the constructor the injected fields are still unset; they become usable only once
    // this injection step has run.
    return MembersInjectors.injectMembers(fxTaskCountyTaskPresenterMembersInjector, new FxTaskCountyTaskPresenter());
  }

  public static Factory<FxTaskCountyTaskPresenter> create(
      MembersInjector<FxTaskCountyTaskPresenter> fxTaskCountyTaskPresenterMembersInjector) {
    return new FxTaskCountyTaskPresenter_Factory(fxTaskCountyTaskPresenterMembersInjector);
  }
}
