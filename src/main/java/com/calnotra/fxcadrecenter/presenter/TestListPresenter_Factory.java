/*
 * Returns a newly constructed TestListPresenter from each get call after the stored members
 * injector has filled its fields.
 */
package com.calnotra.fxcadrecenter.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TestListPresenter_Factory implements Factory<TestListPresenter> {
  private final MembersInjector<TestListPresenter> testListPresenterMembersInjector;

  public TestListPresenter_Factory(
      MembersInjector<TestListPresenter> testListPresenterMembersInjector) {
    this.testListPresenterMembersInjector = testListPresenterMembersInjector;
  }

  @Override
  public TestListPresenter get() {
    // The presenter is created with its no-argument constructor and injected in one step, so no
    // caller gets an uninjected or reused instance.
    return MembersInjectors.injectMembers(
        testListPresenterMembersInjector, new TestListPresenter());
  }

  public static Factory<TestListPresenter> create(
      MembersInjector<TestListPresenter> testListPresenterMembersInjector) {
    return new TestListPresenter_Factory(testListPresenterMembersInjector);
  }
}
