/*
 * Hands Dagger a fresh FxTaskMainDepartmentDetailPresenter on every get call. Each one is built
 * with its no-argument constructor, then passed through the stored MembersInjector so its injected
 * fields are set before it is returned.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskMainDepartmentDetailPresenter_Factory implements Factory<FxTaskMainDepartmentDetailPresenter> {
  /**
   * Set once by the constructor and reused for every presenter this factory makes.
   */
  private final MembersInjector<FxTaskMainDepartmentDetailPresenter> fxTaskMainDepartmentDetailPresenterMembersInjector;

  public FxTaskMainDepartmentDetailPresenter_Factory(
      MembersInjector<FxTaskMainDepartmentDetailPresenter> fxTaskMainDepartmentDetailPresenterMembersInjector) {
        this.fxTaskMainDepartmentDetailPresenterMembersInjector = fxTaskMainDepartmentDetailPresenterMembersInjector;
  }

  @Override
  public FxTaskMainDepartmentDetailPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(
        fxTaskMainDepartmentDetailPresenterMembersInjector, new FxTaskMainDepartmentDetailPresenter());
  }

  public static Factory<FxTaskMainDepartmentDetailPresenter> create(
      MembersInjector<FxTaskMainDepartmentDetailPresenter> fxTaskMainDepartmentDetailPresenterMembersInjector) {
    return new FxTaskMainDepartmentDetailPresenter_Factory(fxTaskMainDepartmentDetailPresenterMembersInjector);
  }
}
