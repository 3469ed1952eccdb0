/*
 * Assigns a LoginPresenter, taken from a Provider, to the mPresenter field of an existing
 * AboutUsActivity. No other field of the activity is touched.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public AboutUsActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutUsActivity> create(Provider<LoginPresenter> mPresenterProvider) {
    return new AboutUsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter must be non-private for this same-package write to compile. A null activity
    // throws before the Provider is consulted.
    instance.mPresenter = mPresenterProvider.get();
  }
}
