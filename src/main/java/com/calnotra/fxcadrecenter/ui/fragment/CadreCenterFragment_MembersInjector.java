/*
 * Fills the presenter field of a CadreCenterFragment from a provider given at construction. The
 * static create method is only a shortcut for the constructor, and injectMembers needs a non-null
 * fragment.
 */
package com.calnotra.fxcadrecenter.ui.fragment;

import com.calnotra.fxcadrecenter.presenter.CadreCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CadreCenterFragment_MembersInjector implements MembersInjector<CadreCenterFragment> {
  private final Provider<CadreCenterPresenter> mPresenterProvider;

  public CadreCenterFragment_MembersInjector(Provider<CadreCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CadreCenterFragment> create(
      Provider<CadreCenterPresenter> mPresenterProvider) {
    return new CadreCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CadreCenterFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of failing later at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
