/*
 * Fills FxTaskSuperviseDepartmentListActivity.mPresenter with an
 * FxTaskSuperviseDepartmentListPresenter. create and the constructor only keep the provider, and
 * each injectMembers call gets one presenter from it and assigns it.
 */
package com.rallaria.ui.activity;

import com.rallaria.presenter.FxTaskSuperviseDepartmentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes mPresenter on the activity. The field must stay non-private and
 * non-final for this assignment.
 */
public final class FxTaskSuperviseDepartmentListActivity_MembersInjector
    implements MembersInjector<FxTaskSuperviseDepartmentListActivity> {
  private final Provider<FxTaskSuperviseDepartmentListPresenter> mPresenterProvider;

  public FxTaskSuperviseDepartmentListActivity_MembersInjector(
      Provider<FxTaskSuperviseDepartmentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskSuperviseDepartmentListActivity> create(
      Provider<FxTaskSuperviseDepartmentListPresenter> mPresenterProvider) {
    return new FxTaskSuperviseDepartmentListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskSuperviseDepartmentListActivity instance) {
    // The null check runs before the provider, so a null activity costs no presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Repeated injection overwrites the field with the provider's next result.
    instance.mPresenter = mPresenterProvider.get();
  }
}
