/*
 * Assigns a MyPointsPresenter to a MyPointsFragment's mPresenter. The stored provider is queried
 * afresh on each injectMembers call, which must happen before the fragment touches its presenter.
 */
package com.veldatia.ui.fragment;

import com.veldatia.presenter.MyPointsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPointsFragment_MembersInjector implements MembersInjector<MyPointsFragment> {
  private final Provider<MyPointsPresenter> mPresenterProvider;

  public MyPointsFragment_MembersInjector(Provider<MyPointsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPointsFragment> create(
      Provider<MyPointsPresenter> mPresenterProvider) {
    return new MyPointsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPointsFragment instance) {
    // A null fragment is rejected with a NullPointerException carrying a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
