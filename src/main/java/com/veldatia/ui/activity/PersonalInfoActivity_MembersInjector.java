/*
 * Gives a PersonalInfoActivity an UploadUserImagePresenter, the presenter type built by
 * UploadUserImagePresenter_Factory. It stores one Provider result in mPresenter.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.UploadUserImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoActivity_MembersInjector
    implements MembersInjector<PersonalInfoActivity> {
  private final Provider<UploadUserImagePresenter> mPresenterProvider;

  public PersonalInfoActivity_MembersInjector(
      Provider<UploadUserImagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalInfoActivity> create(
      Provider<UploadUserImagePresenter> mPresenterProvider) {
    return new PersonalInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the reference is stored here. The presenter's own fields are neither read nor changed
    // by this injector.
    instance.mPresenter = mPresenterProvider.get();
  }
}
