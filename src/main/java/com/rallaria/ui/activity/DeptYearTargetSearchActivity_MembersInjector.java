/*
 * Injects DeptYearTargetSearchActivity instances. It keeps the provider handed to the constructor
 * or to the static create, and each injectMembers call asks it for a DeptYearTargetSearchPresenter
 * and stores that on the activity.
 */
package com.rallaria.ui.activity;

import com.rallaria.presenter.DeptYearTargetSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes mPresenter on the activity. The field must stay non-private and
 * non-final for this assignment.
 */
public final class DeptYearTargetSearchActivity_MembersInjector
    implements MembersInjector<DeptYearTargetSearchActivity> {
  private final Provider<DeptYearTargetSearchPresenter> mPresenterProvider;

  public DeptYearTargetSearchActivity_MembersInjector(
      Provider<DeptYearTargetSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeptYearTargetSearchActivity> create(
      Provider<DeptYearTargetSearchPresenter> mPresenterProvider) {
    return new DeptYearTargetSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeptYearTargetSearchActivity instance) {
    // Null is rejected with NullPointerException before the provider is asked, so a failed call
    // creates no presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
