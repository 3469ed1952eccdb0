/*
 * Creates DeptYearTargetSearchPresenter objects for Dagger. It constructs each one with the
 * no-argument constructor, then passes it through the members injector so its fields are filled
 * before get returns it. No object is reused, so each call yields a separate presenter.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeptYearTargetSearchPresenter_Factory implements Factory<DeptYearTargetSearchPresenter> {
  private final MembersInjector<DeptYearTargetSearchPresenter> deptYearTargetSearchPresenterMembersInjector;

  public DeptYearTargetSearchPresenter_Factory(
      MembersInjector<DeptYearTargetSearchPresenter> deptYearTargetSearchPresenterMembersInjector) {
    this.deptYearTargetSearchPresenterMembersInjector = deptYearTargetSearchPresenterMembersInjector;
  }

  @Override
  public DeptYearTargetSearchPresenter get() {
    // The injected fields are still unset inside the constructor and become usable only after
    // injectMembers completes.
    return MembersInjectors.injectMembers(deptYearTargetSearchPresenterMembersInjector, new DeptYearTargetSearchPresenter());
  }

  public static Factory<DeptYearTargetSearchPresenter> create(
      MembersInjector<DeptYearTargetSearchPresenter> deptYearTargetSearchPresenterMembersInjector) {
    return new DeptYearTargetSearchPresenter_Factory(deptYearTargetSearchPresenterMembersInjector);
  }
}
