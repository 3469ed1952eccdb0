/*
 * Supplies FxTaskSuperviseDepartmentItemPresenter objects. get() calls the no-argument constructor
 * and then runs the stored members injector on the new object, returning it only once its
 * dependency fields are assigned.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskSuperviseDepartmentItemPresenter_Factory
    implements Factory<FxTaskSuperviseDepartmentItemPresenter> {
  private final MembersInjector<FxTaskSuperviseDepartmentItemPresenter>
      fxTaskSuperviseDepartmentItemPresenterMembersInjector;

  public FxTaskSuperviseDepartmentItemPresenter_Factory(
      MembersInjector<FxTaskSuperviseDepartmentItemPresenter>
          fxTaskSuperviseDepartmentItemPresenterMembersInjector) {
    this.fxTaskSuperviseDepartmentItemPresenterMembersInjector =
        fxTaskSuperviseDepartmentItemPresenterMembersInjector;
  }

  @Override
  public FxTaskSuperviseDepartmentItemPresenter get() {
    // A fresh presenter is built on each call; this factory keeps no instance between calls.
    return MembersInjectors.injectMembers(
        fxTaskSuperviseDepartmentItemPresenterMembersInjector,
        new FxTaskSuperviseDepartmentItemPresenter());
  }

  /**
   * Wraps the given injector in a new factory, typed as the Factory interface.
   */
  public static Factory<FxTaskSuperviseDepartmentItemPresenter> create(
      MembersInjector<FxTaskSuperviseDepartmentItemPresenter>
          fxTaskSuperviseDepartmentItemPresenterMembersInjector) {
    return new FxTaskSuperviseDepartmentItemPresenter_Factory(
        fxTaskSuperviseDepartmentItemPresenterMembersInjector);
  }
}
