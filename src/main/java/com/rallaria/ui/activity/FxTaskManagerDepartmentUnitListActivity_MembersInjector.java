/*
 * Sets mPresenter of FxTaskManagerDepartmentUnitListActivity from a provider of
 * FxTaskManagerDepartmentUnitListPresenter. create and the constructor only store that provider,
 * and injectMembers performs one provider call and one assignment per activity.
 */
package com.rallaria.ui.activity;

import com.rallaria.presenter.FxTaskManagerDepartmentUnitListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes mPresenter on the activity. The field must stay non-private and
 * non-final for this assignment.
 */
public final class FxTaskManagerDepartmentUnitListActivity_MembersInjector
    implements MembersInjector<FxTaskManagerDepartmentUnitListActivity> {
  /**
   * Final and set once, so all activities injected by this object get presenters from this same
   * provider.
   */
  private final Provider<FxTaskManagerDepartmentUnitListPresenter> mPresenterProvider;

  public FxTaskManagerDepartmentUnitListActivity_MembersInjector(
      Provider<FxTaskManagerDepartmentUnitListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskManagerDepartmentUnitListActivity> create(
      Provider<FxTaskManagerDepartmentUnitListPresenter> mPresenterProvider) {
    return new FxTaskManagerDepartmentUnitListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskManagerDepartmentUnitListActivity instance) {
    // The null check comes first, so the provider is never asked on a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
