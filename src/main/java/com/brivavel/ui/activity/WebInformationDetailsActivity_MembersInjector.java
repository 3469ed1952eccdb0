/*
 * Injects a WebInformationDetailsPresenter into a WebInformationDetailsActivity; create and the
 * constructor only capture the provider, and the presenter is obtained at the moment injectMembers
 * is called.
 */
package com.brivavel.ui.activity;

import com.brivavel.presenter.WebInformationDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebInformationDetailsActivity_MembersInjector
    implements MembersInjector<WebInformationDetailsActivity> {
  private final Provider<WebInformationDetailsPresenter> mPresenterProvider;

  public WebInformationDetailsActivity_MembersInjector(
      Provider<WebInformationDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebInformationDetailsActivity> create(
      Provider<WebInformationDetailsPresenter> mPresenterProvider) {
    return new WebInformationDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebInformationDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it must be non-private; calling injectMembers twice asks
    // the provider twice and keeps the second result.
    instance.mPresenter = mPresenterProvider.get();
  }
}
