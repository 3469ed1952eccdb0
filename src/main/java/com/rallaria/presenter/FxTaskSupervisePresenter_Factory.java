/*
 * Supplies FxTaskSupervisePresenter objects. get() constructs one and runs the stored members
 * injector on it, so callers receive it with its dependencies already in place.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskSupervisePresenter_Factory implements Factory<FxTaskSupervisePresenter> {
  private final MembersInjector<FxTaskSupervisePresenter> fxTaskSupervisePresenterMembersInjector;

  public FxTaskSupervisePresenter_Factory(
      MembersInjector<FxTaskSupervisePresenter> fxTaskSupervisePresenterMembersInjector) {
    this.fxTaskSupervisePresenterMembersInjector = fxTaskSupervisePresenterMembersInjector;
  }

  @Override
  public FxTaskSupervisePresenter get() {
    // Every call builds and injects a new presenter; no instance is reused.
    return MembersInjectors.injectMembers(
        fxTaskSupervisePresenterMembersInjector, new FxTaskSupervisePresenter());
  }

  /**
   * Static shorthand for the constructor, returned as a Factory.
   */
  public static Factory<FxTaskSupervisePresenter> create(
      MembersInjector<FxTaskSupervisePresenter> fxTaskSupervisePresenterMembersInjector) {
    return new FxTaskSupervisePresenter_Factory(fxTaskSupervisePresenterMembersInjector);
  }
}
