/*
 * Populates a ScoreDetailsFragment's mPresenter with a ScoreDetailsPresenter from a provider held
 * by the injector. injectMembers should run before the fragment's own code relies on that field.
 */
package com.veldatia.ui.fragment;

import com.veldatia.presenter.ScoreDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreDetailsFragment_MembersInjector implements MembersInjector<ScoreDetailsFragment> {
  /**
   * The field is final, so one injector always draws from the same provider for every fragment it
   * injects.
   */
  private final Provider<ScoreDetailsPresenter> mPresenterProvider;

  public ScoreDetailsFragment_MembersInjector(Provider<ScoreDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScoreDetailsFragment> create(
      Provider<ScoreDetailsPresenter> mPresenterProvider) {
    return new ScoreDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScoreDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
