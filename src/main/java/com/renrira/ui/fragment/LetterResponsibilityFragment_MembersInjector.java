/*
 * Supplies Dagger member injection for LetterResponsibilityFragment, whose mPresenter is filled
 * from a provider of InformationBulletinPresenter, the same presenter type used by
 * InformationBulletinFragment.
 */
package com.renrira.ui.fragment;

import com.renrira.presenter.InformationBulletinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LetterResponsibilityFragment_MembersInjector
    implements MembersInjector<LetterResponsibilityFragment> {
  private final Provider<InformationBulletinPresenter> mPresenterProvider;

  public LetterResponsibilityFragment_MembersInjector(
      Provider<InformationBulletinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LetterResponsibilityFragment> create(
      Provider<InformationBulletinPresenter> mPresenterProvider) {
    return new LetterResponsibilityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LetterResponsibilityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider's get; whether that is a shared or a fresh
    // presenter depends on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }
}
