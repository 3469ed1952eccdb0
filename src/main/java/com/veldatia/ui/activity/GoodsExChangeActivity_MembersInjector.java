/*
 * Supplies a GoodsExChangeActivity with a GoodsChangePresenter by copying the Provider's result
 * into mPresenter whenever injectMembers runs.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.GoodsChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsExChangeActivity_MembersInjector
    implements MembersInjector<GoodsExChangeActivity> {
  /**
   * The field is final and set once, so a single injector can serve every activity it is applied
   * to.
   */
  private final Provider<GoodsChangePresenter> mPresenterProvider;

  public GoodsExChangeActivity_MembersInjector(Provider<GoodsChangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsExChangeActivity> create(
      Provider<GoodsChangePresenter> mPresenterProvider) {
    return new GoodsExChangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsExChangeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
