/*
 * Completes a CreditsLogActivity that already exists by setting its mPresenter field to a
 * CreditsLogPresenter from the held Provider. This class never constructs the activity itself.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.CreditsLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditsLogActivity_MembersInjector implements MembersInjector<CreditsLogActivity> {
  private final Provider<CreditsLogPresenter> mPresenterProvider;

  public CreditsLogActivity_MembersInjector(Provider<CreditsLogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreditsLogActivity> create(
      Provider<CreditsLogPresenter> mPresenterProvider) {
    return new CreditsLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreditsLogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the Provider's get() throws, the exception propagates and mPresenter keeps its previous
    // value, because the assignment never happens.
    instance.mPresenter = mPresenterProvider.get();
  }
}
