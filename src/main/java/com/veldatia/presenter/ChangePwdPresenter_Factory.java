/*
 * Produces ChangePwdPresenter instances for Dagger. Each get() call constructs a new presenter and
 * runs the stored members injector on it before returning it.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChangePwdPresenter_Factory implements Factory<ChangePwdPresenter> {
  private final MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector;

  public ChangePwdPresenter_Factory(
      MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector) {
    this.changePwdPresenterMembersInjector = changePwdPresenterMembersInjector;
  }

  @Override
  public ChangePwdPresenter get() {
    // injectMembers hands back the same object it was given, with its fields set by the injector.
    return MembersInjectors.injectMembers(
        changePwdPresenterMembersInjector, new ChangePwdPresenter());
  }

  public static Factory<ChangePwdPresenter> create(
      MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector) {
    return new ChangePwdPresenter_Factory(changePwdPresenterMembersInjector);
  }
}
