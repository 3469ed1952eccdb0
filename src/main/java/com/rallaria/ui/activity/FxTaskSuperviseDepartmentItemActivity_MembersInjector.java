/*
 * Writes an FxTaskSuperviseDepartmentItemPresenter into
 * FxTaskSuperviseDepartmentItemActivity.mPresenter. The injector holds the provider it was built
 * with through create or the constructor, and each injectMembers call asks it for one presenter.
 */
package com.rallaria.ui.activity;

import com.rallaria.presenter.FxTaskSuperviseDepartmentItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes mPresenter on the activity. The field must stay non-private and
 * non-final for this assignment.
 */
public final class FxTaskSuperviseDepartmentItemActivity_MembersInjector
    implements MembersInjector<FxTaskSuperviseDepartmentItemActivity> {
  /**
   * Final, so this injector keeps drawing from the one provider it was built with.
   */
  private final Provider<FxTaskSuperviseDepartmentItemPresenter> mPresenterProvider;

  public FxTaskSuperviseDepartmentItemActivity_MembersInjector(
      Provider<FxTaskSuperviseDepartmentItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskSuperviseDepartmentItemActivity> create(
      Provider<FxTaskSuperviseDepartmentItemPresenter> mPresenterProvider) {
    return new FxTaskSuperviseDepartmentItemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskSuperviseDepartmentItemActivity instance) {
    // A null activity throws NullPointerException and the provider is not called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
