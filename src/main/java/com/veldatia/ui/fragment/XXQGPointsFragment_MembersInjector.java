/*
 * Injects a MyPointsPresenter into an XXQGPointsFragment, the same presenter type
 * MyPointsFragment's injector uses. The provider is stored at construction and read in
 * injectMembers.
 */
package com.veldatia.ui.fragment;

import com.veldatia.presenter.MyPointsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XXQGPointsFragment_MembersInjector implements MembersInjector<XXQGPointsFragment> {
  private final Provider<MyPointsPresenter> mPresenterProvider;

  public XXQGPointsFragment_MembersInjector(Provider<MyPointsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XXQGPointsFragment> create(
      Provider<MyPointsPresenter> mPresenterProvider) {
    return new XXQGPointsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XXQGPointsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get from the provider, so this fragment and a MyPointsFragment share
    // an instance only if the provider returns the same one.
    instance.mPresenter = mPresenterProvider.get();
  }
}
