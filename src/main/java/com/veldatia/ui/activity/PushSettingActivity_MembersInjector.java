/*
 * Fills the presenter field of a PushSettingActivity from a PushSettingPresenter provider. The
 * injector is built once through create or the constructor, and injectMembers runs on each
 * activity instance before that activity uses mPresenter.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.PushSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSettingActivity_MembersInjector implements MembersInjector<PushSettingActivity> {
  private final Provider<PushSettingPresenter> mPresenterProvider;

  public PushSettingActivity_MembersInjector(Provider<PushSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PushSettingActivity> create(
      Provider<PushSettingPresenter> mPresenterProvider) {
    return new PushSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PushSettingActivity instance) {
    // A null instance fails at once with a NullPointerException instead of failing later on the
    // field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
