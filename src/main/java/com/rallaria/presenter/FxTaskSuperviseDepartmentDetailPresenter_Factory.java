/*
 * Supplies FxTaskSuperviseDepartmentDetailPresenter objects to the dependency graph. get() builds
 * one with the no-argument constructor and passes it through the stored members injector, so the
 * caller only receives it after its fields are filled.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskSuperviseDepartmentDetailPresenter_Factory
    implements Factory<FxTaskSuperviseDepartmentDetailPresenter> {
  private final MembersInjector<FxTaskSuperviseDepartmentDetailPresenter>
      fxTaskSuperviseDepartmentDetailPresenterMembersInjector;

  public FxTaskSuperviseDepartmentDetailPresenter_Factory(
      MembersInjector<FxTaskSuperviseDepartmentDetailPresenter>
          fxTaskSuperviseDepartmentDetailPresenterMembersInjector) {
    this.fxTaskSuperviseDepartmentDetailPresenterMembersInjector =
        fxTaskSuperviseDepartmentDetailPresenterMembersInjector;
  }

  @Override
  public FxTaskSuperviseDepartmentDetailPresenter get() {
    // Nothing is cached here, so every call returns a new, separately injected presenter.
    return MembersInjectors.injectMembers(
        fxTaskSuperviseDepartmentDetailPresenterMembersInjector,
        new FxTaskSuperviseDepartmentDetailPresenter());
  }

  /**
   * Static entry point that does the same as the constructor but returns the factory through its
   * Factory interface.
   */
  public static Factory<FxTaskSuperviseDepartmentDetailPresenter> create(
      MembersInjector<FxTaskSuperviseDepartmentDetailPresenter>
          fxTaskSuperviseDepartmentDetailPresenterMembersInjector) {
    return new FxTaskSuperviseDepartmentDetailPresenter_Factory(
        fxTaskSuperviseDepartmentDetailPresenterMembersInjector);
  }
}
