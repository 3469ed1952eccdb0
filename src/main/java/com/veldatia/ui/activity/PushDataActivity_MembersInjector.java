/*
 * Fills the mPresenter field of a PushDataActivity with a PushDataPresenter. create() wraps the
 * Provider, and injectMembers calls it once per activity.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.PushDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushDataActivity_MembersInjector implements MembersInjector<PushDataActivity> {
  private final Provider<PushDataPresenter> mPresenterProvider;

  public PushDataActivity_MembersInjector(Provider<PushDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PushDataActivity> create(
      Provider<PushDataPresenter> mPresenterProvider) {
    return new PushDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PushDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field write, so mPresenter must stay non-private and in this package for
    // the injection to compile.
    instance.mPresenter = mPresenterProvider.get();
  }
}
