/*
 * Supplies a ChangePwdActivity with its ChangePwdPresenter. injectMembers rejects null, then
 * stores one Provider result in mPresenter.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.ChangePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdActivity_MembersInjector implements MembersInjector<ChangePwdActivity> {
  /**
   * The Provider is held for the injector's whole lifetime and queried once per injectMembers
   * call, not at construction. The presenter is therefore resolved only when injection happens.
   */
  private final Provider<ChangePwdPresenter> mPresenterProvider;

  public ChangePwdActivity_MembersInjector(Provider<ChangePwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(
      Provider<ChangePwdPresenter> mPresenterProvider) {
    return new ChangePwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
