/*
 * Assigns a TestListPresenter to the mPresenter field of an existing TestListActivity, taking the
 * presenter from a provider fixed at construction or through create.
 */
package com.calnotra.fxcadrecenter.ui.activity;

import com.calnotra.fxcadrecenter.presenter.TestListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestListActivity_MembersInjector
    implements MembersInjector<TestListActivity> {
  private final Provider<TestListPresenter> mPresenterProvider;

  public TestListActivity_MembersInjector(
      Provider<TestListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TestListActivity> create(
      Provider<TestListPresenter> mPresenterProvider) {
    return new TestListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TestListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider call is made on each injection, so whether activities share a presenter is
    // decided by mPresenterProvider; a null activity has already been rejected above.
    instance.mPresenter = mPresenterProvider.get();
  }
}
