/*
 * Gives a UnitListActivity its UnitListPresenter by pulling one from the stored provider whenever
 * injectMembers is called.
 */
package com.valnoza.ui.activity;

import com.valnoza.presenter.UnitListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitListActivity_MembersInjector
    implements MembersInjector<UnitListActivity> {
  /**
   * Only read at injection time, not when the injector is built.
   */
  private final Provider<UnitListPresenter> mPresenterProvider;

  public UnitListActivity_MembersInjector(Provider<UnitListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnitListActivity> create(
      Provider<UnitListPresenter> mPresenterProvider) {
    return new UnitListActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Rejects a null activity with NullPointerException; calling twice assigns a second presenter
   * from the provider and overwrites the first.
   */
  @Override
  public void injectMembers(UnitListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
