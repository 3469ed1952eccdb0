/*
 * Fills the FxDynamicPresenter field of a LeaderAssignListActivity; the same presenter type goes
 * to other screens too, each through its own injector holding its own provider.
 */
package com.brivavel.ui.activity;

import com.brivavel.presenter.FxDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderAssignListActivity_MembersInjector
    implements MembersInjector<LeaderAssignListActivity> {
  private final Provider<FxDynamicPresenter> mPresenterProvider;

  public LeaderAssignListActivity_MembersInjector(
      Provider<FxDynamicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LeaderAssignListActivity> create(
      Provider<FxDynamicPresenter> mPresenterProvider) {
    return new LeaderAssignListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LeaderAssignListActivity instance) {
    // Throws before any provider call when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter must be visible from this package for this assignment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
