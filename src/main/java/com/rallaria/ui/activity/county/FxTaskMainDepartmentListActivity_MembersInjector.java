/*
 * Sets FxTaskMainDepartmentListActivity.mPresenter from a provider of
 * FxTaskMainDepartmentListPresenter. create and the constructor only store that provider, and
 * injectMembers makes one provider call per activity.
 */
package com.rallaria.ui.activity.county;

import com.rallaria.presenter.FxTaskMainDepartmentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes mPresenter on the activity. The field must stay non-private and
 * non-final for this assignment.
 */
public final class FxTaskMainDepartmentListActivity_MembersInjector
    implements MembersInjector<FxTaskMainDepartmentListActivity> {
  /**
   * Final, so all injections by this object use one provider.
   */
  private final Provider<FxTaskMainDepartmentListPresenter> mPresenterProvider;

  public FxTaskMainDepartmentListActivity_MembersInjector(
      Provider<FxTaskMainDepartmentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskMainDepartmentListActivity> create(
      Provider<FxTaskMainDepartmentListPresenter> mPresenterProvider) {
    return new FxTaskMainDepartmentListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskMainDepartmentListActivity instance) {
    // A null activity throws NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
