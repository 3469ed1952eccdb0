/*
 * Injects FxTaskManagerDepartmentListActivity. create and the constructor both just store the
 * provider, and each injectMembers call asks that provider for an
 * FxTaskManagerDepartmentListPresenter and writes it into the activity's mPresenter.
 */
package com.rallaria.ui.activity;

import com.rallaria.presenter.FxTaskManagerDepartmentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes mPresenter on the activity. The field must stay non-private and
 * non-final for this assignment.
 */
public final class FxTaskManagerDepartmentListActivity_MembersInjector
    implements MembersInjector<FxTaskManagerDepartmentListActivity> {
  /**
   * Final, so one injector always draws from the same provider.
   */
  private final Provider<FxTaskManagerDepartmentListPresenter> mPresenterProvider;

  public FxTaskManagerDepartmentListActivity_MembersInjector(
      Provider<FxTaskManagerDepartmentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskManagerDepartmentListActivity> create(
      Provider<FxTaskManagerDepartmentListPresenter> mPresenterProvider) {
    return new FxTaskManagerDepartmentListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskManagerDepartmentListActivity instance) {
    // A null activity throws NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
