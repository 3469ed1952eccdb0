/*
 * Assigns an FXCommendPresenter taken from the held provider to the mPresenter field of an
 * activity passed in by the caller. No factory here constructs the activity, so the caller
 * supplies the instance.
 */
package com.valmevia.ui.activity;

import com.valmevia.presenter.FXCommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXCommendActivity_MembersInjector implements MembersInjector<FXCommendActivity> {
  private final Provider<FXCommendPresenter> mPresenterProvider;

  public FXCommendActivity_MembersInjector(Provider<FXCommendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FXCommendActivity> create(
      Provider<FXCommendPresenter> mPresenterProvider) {
    return new FXCommendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FXCommendActivity instance) {
    // A null activity throws a NullPointerException before the presenter provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each activity gets its own presenter depends on the provider passed in; with
    // FXCommendPresenter_Factory as the provider, each injection builds a new one.
    instance.mPresenter = mPresenterProvider.get();
  }
}
