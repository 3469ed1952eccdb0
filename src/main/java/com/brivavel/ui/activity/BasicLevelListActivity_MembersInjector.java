/*
 * Writes an FxDynamicPresenter into a BasicLevelListActivity after the activity has been created;
 * the provider is kept from construction and only consulted when injectMembers runs.
 */
package com.brivavel.ui.activity;

import com.brivavel.presenter.FxDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicLevelListActivity_MembersInjector
    implements MembersInjector<BasicLevelListActivity> {
  private final Provider<FxDynamicPresenter> mPresenterProvider;

  public BasicLevelListActivity_MembersInjector(
      Provider<FxDynamicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BasicLevelListActivity> create(
      Provider<FxDynamicPresenter> mPresenterProvider) {
    return new BasicLevelListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasicLevelListActivity instance) {
    // Null is rejected before the provider is touched, so a null argument never triggers creation
    // of a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Relies on mPresenter being assignable from this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
