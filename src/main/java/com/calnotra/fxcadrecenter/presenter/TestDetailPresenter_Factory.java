/*
 * Creates a new TestDetailPresenter on each get call with its no-argument constructor, and has the
 * stored members injector fill its fields before returning it.
 */
package com.calnotra.fxcadrecenter.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TestDetailPresenter_Factory implements Factory<TestDetailPresenter> {
  private final MembersInjector<TestDetailPresenter> testDetailPresenterMembersInjector;

  public TestDetailPresenter_Factory(
      MembersInjector<TestDetailPresenter> testDetailPresenterMembersInjector) {
    this.testDetailPresenterMembersInjector = testDetailPresenterMembersInjector;
  }

  @Override
  public TestDetailPresenter get() {
    // The instance is fully injected before any caller receives it, and a fresh presenter is
    // produced every time rather than a shared one.
    return MembersInjectors.injectMembers(
        testDetailPresenterMembersInjector, new TestDetailPresenter());
  }

  public static Factory<TestDetailPresenter> create(
      MembersInjector<TestDetailPresenter> testDetailPresenterMembersInjector) {
    return new TestDetailPresenter_Factory(testDetailPresenterMembersInjector);
  }
}
