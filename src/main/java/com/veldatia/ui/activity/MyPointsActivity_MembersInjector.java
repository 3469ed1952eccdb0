/*
 * Sets the mPresenter field of a MyPointsActivity to a MyPointsPresenter from the stored Provider.
 * A null activity is refused with a NullPointerException.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.MyPointsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPointsActivity_MembersInjector implements MembersInjector<MyPointsActivity> {
  private final Provider<MyPointsPresenter> mPresenterProvider;

  public MyPointsActivity_MembersInjector(Provider<MyPointsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPointsActivity> create(
      Provider<MyPointsPresenter> mPresenterProvider) {
    return new MyPointsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPointsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is consulted here rather than at construction, so the presenter is resolved at
    // injection time.
    instance.mPresenter = mPresenterProvider.get();
  }
}
