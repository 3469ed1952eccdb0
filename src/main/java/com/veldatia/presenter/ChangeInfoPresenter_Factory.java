/*
 * Creates ChangeInfoPresenter objects for Dagger. Every get() builds a fresh presenter with the
 * no-argument constructor and has the stored injector fill its fields before returning it.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChangeInfoPresenter_Factory implements Factory<ChangeInfoPresenter> {
  private final MembersInjector<ChangeInfoPresenter> changeInfoPresenterMembersInjector;

  public ChangeInfoPresenter_Factory(
      MembersInjector<ChangeInfoPresenter> changeInfoPresenterMembersInjector) {
    this.changeInfoPresenterMembersInjector = changeInfoPresenterMembersInjector;
  }

  @Override
  public ChangeInfoPresenter get() {
    // injectMembers returns the instance it was passed, now with its fields populated.
    return MembersInjectors.injectMembers(
        changeInfoPresenterMembersInjector, new ChangeInfoPresenter());
  }

  public static Factory<ChangeInfoPresenter> create(
      MembersInjector<ChangeInfoPresenter> changeInfoPresenterMembersInjector) {
    return new ChangeInfoPresenter_Factory(changeInfoPresenterMembersInjector);
  }
}
