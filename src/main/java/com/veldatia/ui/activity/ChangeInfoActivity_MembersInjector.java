/*
 * Injects the single dependency of a ChangeInfoActivity, a ChangeInfoPresenter, by writing the
 * Provider's current result straight into its mPresenter field.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.ChangeInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeInfoActivity_MembersInjector implements MembersInjector<ChangeInfoActivity> {
  private final Provider<ChangeInfoPresenter> mPresenterProvider;

  public ChangeInfoActivity_MembersInjector(Provider<ChangeInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeInfoActivity> create(
      Provider<ChangeInfoPresenter> mPresenterProvider) {
    return new ChangeInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs only after the null check, so a null activity never triggers a Provider call.
    // Calling injectMembers again replaces the earlier presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
