/*
 * Hands Dagger a fresh FxTaskMainThreeTargetPresenter on every get call. Each one is built with
 * its no-argument constructor, then passed through the stored MembersInjector so its injected
 * fields are set before it is returned.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskMainThreeTargetPresenter_Factory implements Factory<FxTaskMainThreeTargetPresenter> {
  /**
   * Set once by the constructor and reused for every presenter this factory makes.
   */
  private final MembersInjector<FxTaskMainThreeTargetPresenter> fxTaskMainThreeTargetPresenterMembersInjector;

  public FxTaskMainThreeTargetPresenter_Factory(
      MembersInjector<FxTaskMainThreeTargetPresenter> fxTaskMainThreeTargetPresenterMembersInjector) {
        this.fxTaskMainThreeTargetPresenterMembersInjector = fxTaskMainThreeTargetPresenterMembersInjector;
  }

  @Override
  public FxTaskMainThreeTargetPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(
        fxTaskMainThreeTargetPresenterMembersInjector, new FxTaskMainThreeTargetPresenter());
  }

  public static Factory<FxTaskMainThreeTargetPresenter> create(
      MembersInjector<FxTaskMainThreeTargetPresenter> fxTaskMainThreeTargetPresenterMembersInjector) {
    return new FxTaskMainThreeTargetPresenter_Factory(fxTaskMainThreeTargetPresenterMembersInjector);
  }
}
