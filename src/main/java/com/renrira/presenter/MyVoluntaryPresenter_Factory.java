/*
 * Hands Dagger a new MyVoluntaryPresenter on every get call. The presenter is built with its
 * no-argument constructor, passed through the stored members injector so its fields are filled,
 * and then returned.
 */
package com.renrira.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyVoluntaryPresenter_Factory implements Factory<MyVoluntaryPresenter> {
  private final MembersInjector<MyVoluntaryPresenter> myVoluntaryPresenterMembersInjector;

  public MyVoluntaryPresenter_Factory(
      MembersInjector<MyVoluntaryPresenter> myVoluntaryPresenterMembersInjector) {
    this.myVoluntaryPresenterMembersInjector = myVoluntaryPresenterMembersInjector;
  }

  @Override
  public MyVoluntaryPresenter get() {
    // Construction and field injection happen together here, so callers never hold a partially set
    // presenter.
    return MembersInjectors.injectMembers(
        myVoluntaryPresenterMembersInjector, new MyVoluntaryPresenter());
  }

  public static Factory<MyVoluntaryPresenter> create(
      MembersInjector<MyVoluntaryPresenter> myVoluntaryPresenterMembersInjector) {
    return new MyVoluntaryPresenter_Factory(myVoluntaryPresenterMembersInjector);
  }
}
