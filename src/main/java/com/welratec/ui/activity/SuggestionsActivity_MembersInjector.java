/*
 * Sets a SuggestionsActivity's mPresenter field from a SuggestionsPresenter provider, with one
 * provider call per injectMembers call.
 */
package com.welratec.ui.activity;

import com.welratec.presenter.SuggestionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionsActivity_MembersInjector
    implements MembersInjector<SuggestionsActivity> {
  private final Provider<SuggestionsPresenter> mPresenterProvider;

  public SuggestionsActivity_MembersInjector(Provider<SuggestionsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuggestionsActivity> create(
      Provider<SuggestionsPresenter> mPresenterProvider) {
    return new SuggestionsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SuggestionsActivity instance) {
    if (instance == null) {
      // A null activity fails fast with this message instead of a bare NullPointerException on the
      // assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct write needs mPresenter to be non-private and visible within this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
