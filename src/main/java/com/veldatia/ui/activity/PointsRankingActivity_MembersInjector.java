/*
 * Sets PointsRankingActivity.mPresenter to a PointsRankingPresenter obtained from the held
 * Provider, after a null check on the activity.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.PointsRankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointsRankingActivity_MembersInjector
    implements MembersInjector<PointsRankingActivity> {
  private final Provider<PointsRankingPresenter> mPresenterProvider;

  public PointsRankingActivity_MembersInjector(
      Provider<PointsRankingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PointsRankingActivity> create(
      Provider<PointsRankingPresenter> mPresenterProvider) {
    return new PointsRankingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PointsRankingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A Provider failure propagates and leaves the field as it was, because the assignment happens
    // only after get() returns.
    instance.mPresenter = mPresenterProvider.get();
  }
}
