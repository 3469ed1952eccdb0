/*
 * Injects VoteDetailActivity with an OnlineTestDetailsPresenter by writing the provider's value
 * into the activity's mPresenter field on an instance created elsewhere.
 */
package com.renrira.ui.activity;

import com.renrira.presenter.OnlineTestDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteDetailActivity_MembersInjector implements MembersInjector<VoteDetailActivity> {
  private final Provider<OnlineTestDetailsPresenter> mPresenterProvider;

  public VoteDetailActivity_MembersInjector(
      Provider<OnlineTestDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoteDetailActivity> create(
      Provider<OnlineTestDetailsPresenter> mPresenterProvider) {
    return new VoteDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoteDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity's mPresenter field must accept an OnlineTestDetailsPresenter for this
    // assignment, and each call takes a new value from the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
