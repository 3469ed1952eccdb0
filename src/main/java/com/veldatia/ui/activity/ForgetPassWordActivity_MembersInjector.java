/*
 * Injects a ForgetPassWordPresenter into ForgetPassWordActivity.mPresenter using the held
 * Provider. The activity must already exist, since this class never constructs it.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.ForgetPassWordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPassWordActivity_MembersInjector
    implements MembersInjector<ForgetPassWordActivity> {
  private final Provider<ForgetPassWordPresenter> mPresenterProvider;

  public ForgetPassWordActivity_MembersInjector(
      Provider<ForgetPassWordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPassWordActivity> create(
      Provider<ForgetPassWordPresenter> mPresenterProvider) {
    return new ForgetPassWordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPassWordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reached only for a non-null activity. The written field must be visible from this package
    // for the direct assignment to compile.
    instance.mPresenter = mPresenterProvider.get();
  }
}
