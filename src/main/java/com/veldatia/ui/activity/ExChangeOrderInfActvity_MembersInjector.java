/*
 * Sets the mPresenter field of an ExChangeOrderInfActvity to an ExChangeOrderInfPresenter obtained
 * from a Provider, after refusing a null activity.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.ExChangeOrderInfPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExChangeOrderInfActvity_MembersInjector
    implements MembersInjector<ExChangeOrderInfActvity> {
  private final Provider<ExChangeOrderInfPresenter> mPresenterProvider;

  public ExChangeOrderInfActvity_MembersInjector(
      Provider<ExChangeOrderInfPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExChangeOrderInfActvity> create(
      Provider<ExChangeOrderInfPresenter> mPresenterProvider) {
    return new ExChangeOrderInfActvity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExChangeOrderInfActvity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the only field the injector writes. Every other field of the activity keeps whatever
    // value it already holds.
    instance.mPresenter = mPresenterProvider.get();
  }
}
