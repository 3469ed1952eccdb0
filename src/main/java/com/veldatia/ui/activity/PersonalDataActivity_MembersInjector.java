/*
 * Supplies a PersonalDataActivity with a PersonalDataPresenter by writing the held Provider's
 * result directly into its mPresenter field.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.PersonalDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDataActivity_MembersInjector
    implements MembersInjector<PersonalDataActivity> {
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  public PersonalDataActivity_MembersInjector(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalDataActivity> create(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    return new PersonalDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs after the null guard. Repeated calls replace the field with whatever the Provider
    // returns next, and the earlier reference is dropped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
