/*
 * Hands an FxDynamicPresenter to an FxXGDynamicFragment through its field, reading the presenter
 * from the stored provider only when injectMembers runs.
 */
package com.brivavel.ui.fragment;

import com.brivavel.presenter.FxDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxXGDynamicFragment_MembersInjector
    implements MembersInjector<FxXGDynamicFragment> {
  private final Provider<FxDynamicPresenter> mPresenterProvider;

  public FxXGDynamicFragment_MembersInjector(
      Provider<FxDynamicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxXGDynamicFragment> create(
      Provider<FxDynamicPresenter> mPresenterProvider) {
    return new FxXGDynamicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxXGDynamicFragment instance) {
    // A null fragment is refused up front, before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Requires mPresenter to be non-private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
