/*
 * Builds DeptYearTargetItemPresenter objects for Dagger in two steps. It calls the no-argument
 * constructor, then hands the new object to the members injector, which fills its injected fields.
 * Every get call returns a new, fully injected presenter, and nothing is cached.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeptYearTargetItemPresenter_Factory implements Factory<DeptYearTargetItemPresenter> {
  private final MembersInjector<DeptYearTargetItemPresenter> deptYearTargetItemPresenterMembersInjector;

  public DeptYearTargetItemPresenter_Factory(
      MembersInjector<DeptYearTargetItemPresenter> deptYearTargetItemPresenterMembersInjector) {
    this.deptYearTargetItemPresenterMembersInjector = deptYearTargetItemPresenterMembersInjector;
  }

  @Override
  public DeptYearTargetItemPresenter get() {
    // Injection can only happen after construction, so code in the presenter's constructor cannot
    // yet use the injected fields.
    return MembersInjectors.injectMembers(deptYearTargetItemPresenterMembersInjector, new DeptYearTargetItemPresenter());
  }

  public static Factory<DeptYearTargetItemPresenter> create(
      MembersInjector<DeptYearTargetItemPresenter> deptYearTargetItemPresenterMembersInjector) {
    return new DeptYearTargetItemPresenter_Factory(deptYearTargetItemPresenterMembersInjector);
  }
}
