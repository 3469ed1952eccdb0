/*
 * Hands Dagger a fresh FxTaskMainDepartmentListPresenter on every get call. Each one is built with
 * its no-argument constructor, then passed through the stored MembersInjector so its injected
 * fields are set before it is returned.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskMainDepartmentListPresenter_Factory implements Factory<FxTaskMainDepartmentListPresenter> {
  /**
   * Set once by the constructor and reused for every presenter this factory makes.
   */
  private final MembersInjector<FxTaskMainDepartmentListPresenter> fxTaskMainDepartmentListPresenterMembersInjector;

  public FxTaskMainDepartmentListPresenter_Factory(
      MembersInjector<FxTaskMainDepartmentListPresenter> fxTaskMainDepartmentListPresenterMembersInjector) {
        this.fxTaskMainDepartmentListPresenterMembersInjector = fxTaskMainDepartmentListPresenterMembersInjector;
  }

  @Override
  public FxTaskMainDepartmentListPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(
        fxTaskMainDepartmentListPresenterMembersInjector, new FxTaskMainDepartmentListPresenter());
  }

  public static Factory<FxTaskMainDepartmentListPresenter> create(
      MembersInjector<FxTaskMainDepartmentListPresenter> fxTaskMainDepartmentListPresenterMembersInjector) {
    return new FxTaskMainDepartmentListPresenter_Factory(fxTaskMainDepartmentListPresenterMembersInjector);
  }
}
