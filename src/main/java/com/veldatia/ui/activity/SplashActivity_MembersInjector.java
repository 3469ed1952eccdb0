/*
 * Wires a SplashActivity to a LoginPresenter. The provider passed to create is read lazily, only
 * when injectMembers is called on an activity, not when the injector is built.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the provider's get throws, the exception propagates and mPresenter stays as it was.
    instance.mPresenter = mPresenterProvider.get();
  }
}
