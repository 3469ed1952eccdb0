/*
 * Supplies FxTaskSuperviseDepartmentListPresenter objects. get() constructs one with no arguments
 * and passes it through the stored members injector, handing it back only after the injector has
 * set its fields.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskSuperviseDepartmentListPresenter_Factory
    implements Factory<FxTaskSuperviseDepartmentListPresenter> {
  private final MembersInjector<FxTaskSuperviseDepartmentListPresenter>
      fxTaskSuperviseDepartmentListPresenterMembersInjector;

  public FxTaskSuperviseDepartmentListPresenter_Factory(
      MembersInjector<FxTaskSuperviseDepartmentListPresenter>
          fxTaskSuperviseDepartmentListPresenterMembersInjector) {
    this.fxTaskSuperviseDepartmentListPresenterMembersInjector =
        fxTaskSuperviseDepartmentListPresenterMembersInjector;
  }

  @Override
  public FxTaskSuperviseDepartmentListPresenter get() {
    // Each call yields a new presenter; no instance is kept for reuse.
    return MembersInjectors.injectMembers(
        fxTaskSuperviseDepartmentListPresenterMembersInjector,
        new FxTaskSuperviseDepartmentListPresenter());
  }

  /**
   * Creates the factory around the given injector and exposes it as a Factory.
   */
  public static Factory<FxTaskSuperviseDepartmentListPresenter> create(
      MembersInjector<FxTaskSuperviseDepartmentListPresenter>
          fxTaskSuperviseDepartmentListPresenterMembersInjector) {
    return new FxTaskSuperviseDepartmentListPresenter_Factory(
        fxTaskSuperviseDepartmentListPresenterMembersInjector);
  }
}
