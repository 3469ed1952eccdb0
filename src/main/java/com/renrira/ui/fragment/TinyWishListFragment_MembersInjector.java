/*
 * Supplies Dagger member injection for TinyWishListFragment; create and the constructor both just
 * store a TinyWishListPresenter provider.
 */
package com.renrira.ui.fragment;

import com.renrira.presenter.TinyWishListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TinyWishListFragment_MembersInjector
    implements MembersInjector<TinyWishListFragment> {
  private final Provider<TinyWishListPresenter> mPresenterProvider;

  public TinyWishListFragment_MembersInjector(Provider<TinyWishListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TinyWishListFragment> create(
      Provider<TinyWishListPresenter> mPresenterProvider) {
    return new TinyWishListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TinyWishListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so mPresenter must not be private; calling injectMembers
    // again replaces the earlier presenter with a new get result.
    instance.mPresenter = mPresenterProvider.get();
  }
}
