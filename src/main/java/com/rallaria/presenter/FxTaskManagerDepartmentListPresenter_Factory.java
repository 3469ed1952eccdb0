/*
 * Hands Dagger a fresh FxTaskManagerDepartmentListPresenter on every get call. Each one is built
 * with its no-argument constructor, then passed through the stored MembersInjector so its injected
 * fields are set before it is returned.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskManagerDepartmentListPresenter_Factory implements Factory<FxTaskManagerDepartmentListPresenter> {
  /**
   * Set once by the constructor and reused for every presenter this factory makes.
   */
  private final MembersInjector<FxTaskManagerDepartmentListPresenter> fxTaskManagerDepartmentListPresenterMembersInjector;

  public FxTaskManagerDepartmentListPresenter_Factory(
      MembersInjector<FxTaskManagerDepartmentListPresenter> fxTaskManagerDepartmentListPresenterMembersInjector) {
        this.fxTaskManagerDepartmentListPresenterMembersInjector = fxTaskManagerDepartmentListPresenterMembersInjector;
  }

  @Override
  public FxTaskManagerDepartmentListPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(
        fxTaskManagerDepartmentListPresenterMembersInjector, new FxTaskManagerDepartmentListPresenter());
  }

  public static Factory<FxTaskManagerDepartmentListPresenter> create(
      MembersInjector<FxTaskManagerDepartmentListPresenter> fxTaskManagerDepartmentListPresenterMembersInjector) {
    return new FxTaskManagerDepartmentListPresenter_Factory(fxTaskManagerDepartmentListPresenterMembersInjector);
  }
}
