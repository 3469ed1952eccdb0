/*
 * Injects FxTaskMainDepartmentCommentActivity. The provider of
 * FxTaskMainDepartmentCommentPresenter comes in through the constructor or the static create, and
 * each injectMembers call takes one presenter from it and stores it in mPresenter.
 */
package com.rallaria.ui.activity.county;

import com.rallaria.presenter.FxTaskMainDepartmentCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes mPresenter on the activity. The field must stay non-private and
 * non-final for this assignment.
 */
public final class FxTaskMainDepartmentCommentActivity_MembersInjector
    implements MembersInjector<FxTaskMainDepartmentCommentActivity> {
  /**
   * Final, so every activity this injector handles is served by the same provider.
   */
  private final Provider<FxTaskMainDepartmentCommentPresenter> mPresenterProvider;

  public FxTaskMainDepartmentCommentActivity_MembersInjector(
      Provider<FxTaskMainDepartmentCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskMainDepartmentCommentActivity> create(
      Provider<FxTaskMainDepartmentCommentPresenter> mPresenterProvider) {
    return new FxTaskMainDepartmentCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskMainDepartmentCommentActivity instance) {
    // A null activity throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
