/*
 * Gives FxTaskMainDepartmentDetailActivity an FxTaskMainDepartmentDetailPresenter. The injector
 * stores the provider passed to its constructor or to create, and each injectMembers call fetches
 * one presenter from it.
 */
package com.rallaria.ui.activity.county;

import com.rallaria.presenter.FxTaskMainDepartmentDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes mPresenter on the activity. The field must stay non-private and
 * non-final for this assignment.
 */
public final class FxTaskMainDepartmentDetailActivity_MembersInjector
    implements MembersInjector<FxTaskMainDepartmentDetailActivity> {
  private final Provider<FxTaskMainDepartmentDetailPresenter> mPresenterProvider;

  public FxTaskMainDepartmentDetailActivity_MembersInjector(
      Provider<FxTaskMainDepartmentDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskMainDepartmentDetailActivity> create(
      Provider<FxTaskMainDepartmentDetailPresenter> mPresenterProvider) {
    return new FxTaskMainDepartmentDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskMainDepartmentDetailActivity instance) {
    // Null is rejected first, so the provider never runs for a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether activities share this presenter depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
