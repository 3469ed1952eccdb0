/*
 * Injects a MyVoluntaryPresenter into an existing MyVoluntaryActivity through its mPresenter
 * field. The activity is only received, never created, so injection has to happen before the
 * presenter is read.
 */
package com.renrira.ui.activity;

import com.renrira.presenter.MyVoluntaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVoluntaryActivity_MembersInjector implements MembersInjector<MyVoluntaryActivity> {
  private final Provider<MyVoluntaryPresenter> mPresenterProvider;

  public MyVoluntaryActivity_MembersInjector(Provider<MyVoluntaryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyVoluntaryActivity> create(
      Provider<MyVoluntaryPresenter> mPresenterProvider) {
    return new MyVoluntaryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyVoluntaryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers again replaces the presenter with a new value from the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
