/*
 * Injects a PersonalInformationPresenter into the mPresenter field of a
 * PersonalInformationActivity. This presenter type is distinct from the UploadUserImagePresenter
 * that PersonalInfoActivity receives.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.PersonalInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationActivity_MembersInjector
    implements MembersInjector<PersonalInformationActivity> {
  /**
   * Kept for the injector's whole lifetime. get() is called on it once per injectMembers call and
   * never at construction.
   */
  private final Provider<PersonalInformationPresenter> mPresenterProvider;

  public PersonalInformationActivity_MembersInjector(
      Provider<PersonalInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalInformationActivity> create(
      Provider<PersonalInformationPresenter> mPresenterProvider) {
    return new PersonalInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalInformationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
