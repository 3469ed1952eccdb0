/*
 * Sets the mPresenter field of a QuestionnaireFragment from a QuestionnairePresenter provider, the
 * same presenter type the list activity receives.
 */
package com.evrivex.ui.fragment;

import com.evrivex.presenter.QuestionnairePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireFragment_MembersInjector
    implements MembersInjector<QuestionnaireFragment> {
  private final Provider<QuestionnairePresenter> mPresenterProvider;

  public QuestionnaireFragment_MembersInjector(Provider<QuestionnairePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionnaireFragment> create(
      Provider<QuestionnairePresenter> mPresenterProvider) {
    return new QuestionnaireFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionnaireFragment instance) {
    // A null fragment is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new call to get is made on every injection.
    instance.mPresenter = mPresenterProvider.get();
  }
}
