/*
 * Supplies an OnlineTestActivity with an OnlineTestPresenter by assigning a provider value to
 * mPresenter on an instance passed in from outside.
 */
package com.renrira.ui.activity;

import com.renrira.presenter.OnlineTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineTestActivity_MembersInjector implements MembersInjector<OnlineTestActivity> {
  private final Provider<OnlineTestPresenter> mPresenterProvider;

  public OnlineTestActivity_MembersInjector(Provider<OnlineTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnlineTestActivity> create(
      Provider<OnlineTestPresenter> mPresenterProvider) {
    return new OnlineTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineTestActivity instance) {
    // Null is rejected up front, so the provider is asked for a presenter only when there is a
    // target to receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
