/*
 * Injects a MyPointsPresenter into the mPresenter field of a MyPointForFeiXiActivity. This is the
 * same presenter type that MyPointsActivity_MembersInjector uses.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.MyPointsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPointForFeiXiActivity_MembersInjector
    implements MembersInjector<MyPointForFeiXiActivity> {
  private final Provider<MyPointsPresenter> mPresenterProvider;

  public MyPointForFeiXiActivity_MembersInjector(Provider<MyPointsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPointForFeiXiActivity> create(
      Provider<MyPointsPresenter> mPresenterProvider) {
    return new MyPointForFeiXiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPointForFeiXiActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is filled from the Provider on each call. Whether both activities end up with one
    // shared presenter depends only on what that Provider returns.
    instance.mPresenter = mPresenterProvider.get();
  }
}
