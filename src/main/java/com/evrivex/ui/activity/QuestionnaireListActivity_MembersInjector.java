/*
 * Sets the mPresenter field of a QuestionnaireListActivity from a QuestionnairePresenter provider,
 * calling the provider each time injectMembers runs.
 */
package com.evrivex.ui.activity;

import com.evrivex.presenter.QuestionnairePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireListActivity_MembersInjector
    implements MembersInjector<QuestionnaireListActivity> {
  private final Provider<QuestionnairePresenter> mPresenterProvider;

  public QuestionnaireListActivity_MembersInjector(
      Provider<QuestionnairePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionnaireListActivity> create(
      Provider<QuestionnairePresenter> mPresenterProvider) {
    return new QuestionnaireListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionnaireListActivity instance) {
    // A null activity is rejected before the presenter provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this activity shares its presenter with other objects depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
