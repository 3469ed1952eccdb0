/*
 * Sets the BrivaVelPresenter field of a TianJinDynamicFragment, the same presenter type that
 * BrivaVelFragment_MembersInjector supplies, though each injector holds its own provider.
 */
package com.brivavel.ui.fragment;

import com.brivavel.presenter.BrivaVelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TianJinDynamicFragment_MembersInjector
    implements MembersInjector<TianJinDynamicFragment> {
  private final Provider<BrivaVelPresenter> mPresenterProvider;

  public TianJinDynamicFragment_MembersInjector(
      Provider<BrivaVelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TianJinDynamicFragment> create(
      Provider<BrivaVelPresenter> mPresenterProvider) {
    return new TianJinDynamicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TianJinDynamicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls from the provider afresh; the two fragments share one presenter only if the
    // provider returns the same object.
    instance.mPresenter = mPresenterProvider.get();
  }
}
