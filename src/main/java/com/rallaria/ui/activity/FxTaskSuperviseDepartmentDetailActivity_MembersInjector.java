/*
 * Injects FxTaskSuperviseDepartmentDetailActivity with an
 * FxTaskSuperviseDepartmentDetailPresenter. The provider is supplied through the constructor or
 * the static create and kept, and each injectMembers call takes one presenter from it.
 */
package com.rallaria.ui.activity;

import com.rallaria.presenter.FxTaskSuperviseDepartmentDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes mPresenter on the activity. The field must stay non-private and
 * non-final for this assignment.
 */
public final class FxTaskSuperviseDepartmentDetailActivity_MembersInjector
    implements MembersInjector<FxTaskSuperviseDepartmentDetailActivity> {
  private final Provider<FxTaskSuperviseDepartmentDetailPresenter> mPresenterProvider;

  public FxTaskSuperviseDepartmentDetailActivity_MembersInjector(
      Provider<FxTaskSuperviseDepartmentDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskSuperviseDepartmentDetailActivity> create(
      Provider<FxTaskSuperviseDepartmentDetailPresenter> mPresenterProvider) {
    return new FxTaskSuperviseDepartmentDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskSuperviseDepartmentDetailActivity instance) {
    // A null activity stops here with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a fresh presenter or a shared one is decided by the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
