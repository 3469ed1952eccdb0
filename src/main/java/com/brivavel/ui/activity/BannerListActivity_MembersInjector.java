/*
 * Supplies an existing BannerListActivity with its FxDynamicPresenter: create stores the provider,
 * and each injectMembers call pulls a presenter from it and writes it into the activity's field.
 */
package com.brivavel.ui.activity;

import com.brivavel.presenter.FxDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerListActivity_MembersInjector
    implements MembersInjector<BannerListActivity> {
  private final Provider<FxDynamicPresenter> mPresenterProvider;

  public BannerListActivity_MembersInjector(
      Provider<FxDynamicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BannerListActivity> create(
      Provider<FxDynamicPresenter> mPresenterProvider) {
    return new BannerListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BannerListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment needs mPresenter to be non-private and reachable from this package; a
    // repeated call replaces the presenter with the provider's next result.
    instance.mPresenter = mPresenterProvider.get();
  }
}
