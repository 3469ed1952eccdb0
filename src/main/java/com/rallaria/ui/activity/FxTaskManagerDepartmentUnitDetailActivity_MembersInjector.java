/*
 * Gives FxTaskManagerDepartmentUnitDetailActivity its FxTaskManagerDepartmentUnitDetailPresenter.
 * The provider passed to the constructor or the static create is stored once, and every
 * injectMembers call takes a presenter from it and assigns it to mPresenter.
 */
package com.rallaria.ui.activity;

import com.rallaria.presenter.FxTaskManagerDepartmentUnitDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes mPresenter on the activity. The field must stay non-private and
 * non-final for this assignment.
 */
public final class FxTaskManagerDepartmentUnitDetailActivity_MembersInjector
    implements MembersInjector<FxTaskManagerDepartmentUnitDetailActivity> {
  private final Provider<FxTaskManagerDepartmentUnitDetailPresenter> mPresenterProvider;

  public FxTaskManagerDepartmentUnitDetailActivity_MembersInjector(
      Provider<FxTaskManagerDepartmentUnitDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskManagerDepartmentUnitDetailActivity> create(
      Provider<FxTaskManagerDepartmentUnitDetailPresenter> mPresenterProvider) {
    return new FxTaskManagerDepartmentUnitDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskManagerDepartmentUnitDetailActivity instance) {
    // Null is refused with NullPointerException before the provider is touched, so nothing is
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting the same activity twice replaces its presenter with whatever the provider returns
    // next.
    instance.mPresenter = mPresenterProvider.get();
  }
}
