/*
 * Sets a Register2Activity's mPresenter to a RegisterPresenter taken from the provider the
 * injector holds from construction. injectMembers must run on an activity before its code reads
 * mPresenter.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Register2Activity_MembersInjector implements MembersInjector<Register2Activity> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public Register2Activity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Register2Activity> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new Register2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Register2Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two activities share one presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
