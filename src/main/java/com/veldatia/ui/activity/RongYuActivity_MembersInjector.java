/*
 * Injects a RongyuListPresenter into a RongYuActivity. The static create factory wraps the
 * provider, and each injectMembers call asks the provider for a presenter and stores it in
 * mPresenter.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.RongyuListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RongYuActivity_MembersInjector implements MembersInjector<RongYuActivity> {
  /**
   * Kept for the injector's lifetime and read once per injected activity.
   */
  private final Provider<RongyuListPresenter> mPresenterProvider;

  public RongYuActivity_MembersInjector(Provider<RongyuListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RongYuActivity> create(
      Provider<RongyuListPresenter> mPresenterProvider) {
    return new RongYuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RongYuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
