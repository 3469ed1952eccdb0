/*
 * Hands Dagger a fresh FxTaskManagerPresenter on every get call, built with its no-argument
 * constructor and then passed through the stored MembersInjector so its fields are set before
 * return.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskManagerPresenter_Factory implements Factory<FxTaskManagerPresenter> {
  /**
   * Set once by the constructor and reused for every presenter made here.
   */
  private final MembersInjector<FxTaskManagerPresenter> fxTaskManagerPresenterMembersInjector;

  public FxTaskManagerPresenter_Factory(
      MembersInjector<FxTaskManagerPresenter> fxTaskManagerPresenterMembersInjector) {
        this.fxTaskManagerPresenterMembersInjector = fxTaskManagerPresenterMembersInjector;
  }

  @Override
  public FxTaskManagerPresenter get() {
    // The helper runs the injector on the new object and returns that same object.
    return MembersInjectors.injectMembers(
        fxTaskManagerPresenterMembersInjector, new FxTaskManagerPresenter());
  }

  public static Factory<FxTaskManagerPresenter> create(
      MembersInjector<FxTaskManagerPresenter> fxTaskManagerPresenterMembersInjector) {
    return new FxTaskManagerPresenter_Factory(fxTaskManagerPresenterMembersInjector);
  }
}
