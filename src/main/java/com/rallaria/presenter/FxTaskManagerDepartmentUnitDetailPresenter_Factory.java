/*
 * Hands Dagger a fresh FxTaskManagerDepartmentUnitDetailPresenter on every get call. Each one is
 * built with its no-argument constructor, then passed through the stored MembersInjector so its
 * injected fields are set before it is returned.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskManagerDepartmentUnitDetailPresenter_Factory implements Factory<FxTaskManagerDepartmentUnitDetailPresenter> {
  /**
   * Set once by the constructor and reused for every presenter this factory makes, so one injector
   * serves all of them.
   */
  private final MembersInjector<FxTaskManagerDepartmentUnitDetailPresenter> fxTaskManagerDepartmentUnitDetailPresenterMembersInjector;

  public FxTaskManagerDepartmentUnitDetailPresenter_Factory(
      MembersInjector<FxTaskManagerDepartmentUnitDetailPresenter> fxTaskManagerDepartmentUnitDetailPresenterMembersInjector) {
        this.fxTaskManagerDepartmentUnitDetailPresenterMembersInjector = fxTaskManagerDepartmentUnitDetailPresenterMembersInjector;
  }

  @Override
  public FxTaskManagerDepartmentUnitDetailPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(
        fxTaskManagerDepartmentUnitDetailPresenterMembersInjector, new FxTaskManagerDepartmentUnitDetailPresenter());
  }

  public static Factory<FxTaskManagerDepartmentUnitDetailPresenter> create(
      MembersInjector<FxTaskManagerDepartmentUnitDetailPresenter> fxTaskManagerDepartmentUnitDetailPresenterMembersInjector) {
    return new FxTaskManagerDepartmentUnitDetailPresenter_Factory(fxTaskManagerDepartmentUnitDetailPresenterMembersInjector);
  }
}
