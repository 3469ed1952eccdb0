/*
 * Gives an EditPersonalDataActivity a ChangeInfoPresenter, the same presenter type that
 * ChangeInfoActivity_MembersInjector supplies. It does so through a direct write to mPresenter.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.ChangeInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPersonalDataActivity_MembersInjector
    implements MembersInjector<EditPersonalDataActivity> {
  private final Provider<ChangeInfoPresenter> mPresenterProvider;

  public EditPersonalDataActivity_MembersInjector(
      Provider<ChangeInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPersonalDataActivity> create(
      Provider<ChangeInfoPresenter> mPresenterProvider) {
    return new EditPersonalDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPersonalDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether the two activities share one presenter object or get separate ones depends solely on
    // what the supplied Provider returns.
    instance.mPresenter = mPresenterProvider.get();
  }
}
