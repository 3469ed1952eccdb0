/*
 * Assigns a TestDetailPresenter, rather than a presenter named after this activity, to the
 * mPresenter field of an existing YearAssessActivity, taking it from a provider given at
 * construction or via create.
 */
package com.calnotra.fxcadrecenter.ui.activity;

import com.calnotra.fxcadrecenter.presenter.TestDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YearAssessActivity_MembersInjector
    implements MembersInjector<YearAssessActivity> {
  private final Provider<TestDetailPresenter> mPresenterProvider;

  public YearAssessActivity_MembersInjector(
      Provider<TestDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YearAssessActivity> create(
      Provider<TestDetailPresenter> mPresenterProvider) {
    return new YearAssessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YearAssessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, and a null activity has already been
    // rejected with NullPointerException before this assignment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
