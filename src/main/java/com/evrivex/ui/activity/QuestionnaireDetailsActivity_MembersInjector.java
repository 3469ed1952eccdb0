/*
 * Sets the mPresenter field of a QuestionnaireDetailsActivity from a provider of
 * QuestionnaireDetailsPresenter, asking the provider anew on each injectMembers call.
 */
package com.evrivex.ui.activity;

import com.evrivex.presenter.QuestionnaireDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireDetailsActivity_MembersInjector
    implements MembersInjector<QuestionnaireDetailsActivity> {
  private final Provider<QuestionnaireDetailsPresenter> mPresenterProvider;

  public QuestionnaireDetailsActivity_MembersInjector(
      Provider<QuestionnaireDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionnaireDetailsActivity> create(
      Provider<QuestionnaireDetailsPresenter> mPresenterProvider) {
    return new QuestionnaireDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionnaireDetailsActivity instance) {
    // A null activity is rejected before the presenter provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from the provider at injection time, already filled by its own injector
    // if that provider uses the presenter factory.
    instance.mPresenter = mPresenterProvider.get();
  }
}
