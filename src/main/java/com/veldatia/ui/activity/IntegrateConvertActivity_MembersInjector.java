/*
 * Sets IntegrateConvertActivity.mPresenter to an IntegrateConvertPresenter taken from a Provider.
 * The null check runs first, so a missing activity fails with a clear message.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.IntegrateConvertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrateConvertActivity_MembersInjector
    implements MembersInjector<IntegrateConvertActivity> {
  private final Provider<IntegrateConvertPresenter> mPresenterProvider;

  public IntegrateConvertActivity_MembersInjector(
      Provider<IntegrateConvertPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntegrateConvertActivity> create(
      Provider<IntegrateConvertPresenter> mPresenterProvider) {
    return new IntegrateConvertActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegrateConvertActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is called once per injection. Any exception it throws propagates unchanged to
    // whoever called injectMembers.
    instance.mPresenter = mPresenterProvider.get();
  }
}
