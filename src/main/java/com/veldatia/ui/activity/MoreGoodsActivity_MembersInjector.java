/*
 * Fills the mPresenter field of a MoreGoodsActivity with a MoreGoodsPresenter from the Provider
 * captured at construction.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.MoreGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreGoodsActivity_MembersInjector implements MembersInjector<MoreGoodsActivity> {
  private final Provider<MoreGoodsPresenter> mPresenterProvider;

  public MoreGoodsActivity_MembersInjector(Provider<MoreGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreGoodsActivity> create(
      Provider<MoreGoodsPresenter> mPresenterProvider) {
    return new MoreGoodsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreGoodsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter already in the field, since its current value is never checked.
    instance.mPresenter = mPresenterProvider.get();
  }
}
