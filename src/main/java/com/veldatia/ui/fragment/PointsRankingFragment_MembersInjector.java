/*
 * Connects a PointsRankingFragment to its PointsRankingPresenter. create wraps a provider, and
 * each injectMembers call fetches a presenter from it and assigns mPresenter.
 */
package com.veldatia.ui.fragment;

import com.veldatia.presenter.PointsRankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointsRankingFragment_MembersInjector implements MembersInjector<PointsRankingFragment> {
  private final Provider<PointsRankingPresenter> mPresenterProvider;

  public PointsRankingFragment_MembersInjector(Provider<PointsRankingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PointsRankingFragment> create(
      Provider<PointsRankingPresenter> mPresenterProvider) {
    return new PointsRankingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PointsRankingFragment instance) {
    // Guards against a null target, so the failure names the problem instead of surfacing as a
    // field-access error on the write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
