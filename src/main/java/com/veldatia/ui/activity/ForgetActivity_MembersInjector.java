/*
 * Wires a ForgetPresenter into a ForgetActivity. The constructor or create() captures the
 * Provider, and each injectMembers call writes one presenter to mPresenter.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.ForgetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetActivity_MembersInjector implements MembersInjector<ForgetActivity> {
  private final Provider<ForgetPresenter> mPresenterProvider;

  public ForgetActivity_MembersInjector(Provider<ForgetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetActivity> create(
      Provider<ForgetPresenter> mPresenterProvider) {
    return new ForgetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is asked anew on every call, so injecting the same activity again may swap in a
    // different presenter object.
    instance.mPresenter = mPresenterProvider.get();
  }
}
