/*
 * Supplies Dagger member injection for InformationBulletinFragment, keeping an
 * InformationBulletinPresenter provider and assigning its value to the fragment's mPresenter on
 * each injectMembers call.
 */
package com.renrira.ui.fragment;

import com.renrira.presenter.InformationBulletinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationBulletinFragment_MembersInjector
    implements MembersInjector<InformationBulletinFragment> {
  private final Provider<InformationBulletinPresenter> mPresenterProvider;

  public InformationBulletinFragment_MembersInjector(
      Provider<InformationBulletinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InformationBulletinFragment> create(
      Provider<InformationBulletinPresenter> mPresenterProvider) {
    return new InformationBulletinFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InformationBulletinFragment instance) {
    // Null is rejected with NullPointerException before the provider's get is called, so a bad
    // target never reaches the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
