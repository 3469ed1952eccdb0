/*
 * Injects a ChangeGoodsDetailsPresenter into the mPresenter field of an
 * ExChangeGoodsDetailsActivity. The presenter is read from a Provider each time injection runs.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.ChangeGoodsDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExChangeGoodsDetailsActivity_MembersInjector
    implements MembersInjector<ExChangeGoodsDetailsActivity> {
  /**
   * Set once, either by the constructor or by the static create method, which builds the injector
   * the same way.
   */
  private final Provider<ChangeGoodsDetailsPresenter> mPresenterProvider;

  public ExChangeGoodsDetailsActivity_MembersInjector(
      Provider<ChangeGoodsDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExChangeGoodsDetailsActivity> create(
      Provider<ChangeGoodsDetailsPresenter> mPresenterProvider) {
    return new ExChangeGoodsDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExChangeGoodsDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only assignment made. A null activity is refused before it is reached.
    instance.mPresenter = mPresenterProvider.get();
  }
}
