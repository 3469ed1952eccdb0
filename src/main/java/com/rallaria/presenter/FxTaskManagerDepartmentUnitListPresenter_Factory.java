/*
 * Hands Dagger a fresh FxTaskManagerDepartmentUnitListPresenter on every get call. Each one is
 * built with its no-argument constructor, then passed through the stored MembersInjector so its
 * injected fields are set before it is returned.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskManagerDepartmentUnitListPresenter_Factory implements Factory<FxTaskManagerDepartmentUnitListPresenter> {
  /**
   * Set once by the constructor and reused for every presenter this factory makes, so one injector
   * serves all of them.
   */
  private final MembersInjector<FxTaskManagerDepartmentUnitListPresenter> fxTaskManagerDepartmentUnitListPresenterMembersInjector;

  public FxTaskManagerDepartmentUnitListPresenter_Factory(
      MembersInjector<FxTaskManagerDepartmentUnitListPresenter> fxTaskManagerDepartmentUnitListPresenterMembersInjector) {
        this.fxTaskManagerDepartmentUnitListPresenterMembersInjector = fxTaskManagerDepartmentUnitListPresenterMembersInjector;
  }

  @Override
  public FxTaskManagerDepartmentUnitListPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(
        fxTaskManagerDepartmentUnitListPresenterMembersInjector, new FxTaskManagerDepartmentUnitListPresenter());
  }

  public static Factory<FxTaskManagerDepartmentUnitListPresenter> create(
      MembersInjector<FxTaskManagerDepartmentUnitListPresenter> fxTaskManagerDepartmentUnitListPresenterMembersInjector) {
    return new FxTaskManagerDepartmentUnitListPresenter_Factory(fxTaskManagerDepartmentUnitListPresenterMembersInjector);
  }
}
