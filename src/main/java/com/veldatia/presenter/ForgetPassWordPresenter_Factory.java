/*
 * Builds ForgetPassWordPresenter instances for Dagger. Each get() call creates a new presenter
 * with the no-argument constructor and runs the stored members injector on it before handing it
 * back.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ForgetPassWordPresenter_Factory implements Factory<ForgetPassWordPresenter> {
  private final MembersInjector<ForgetPassWordPresenter> forgetPassWordPresenterMembersInjector;

  public ForgetPassWordPresenter_Factory(
      MembersInjector<ForgetPassWordPresenter> forgetPassWordPresenterMembersInjector) {
    this.forgetPassWordPresenterMembersInjector = forgetPassWordPresenterMembersInjector;
  }

  @Override
  public ForgetPassWordPresenter get() {
    // injectMembers returns the instance it was given, with the injector's field assignments
    // already applied.
    return MembersInjectors.injectMembers(
        forgetPassWordPresenterMembersInjector, new ForgetPassWordPresenter());
  }

  public static Factory<ForgetPassWordPresenter> create(
      MembersInjector<ForgetPassWordPresenter> forgetPassWordPresenterMembersInjector) {
    return new ForgetPassWordPresenter_Factory(forgetPassWordPresenterMembersInjector);
  }
}
