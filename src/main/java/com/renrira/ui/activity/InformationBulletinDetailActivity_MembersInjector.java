/*
 * Places an InformationBulletinDetailPresenter into the mPresenter field of an existing
 * InformationBulletinDetailActivity. The activity is never constructed here, so injectMembers must
 * be called on an instance before anything reads its presenter.
 */
package com.renrira.ui.activity;

import com.renrira.presenter.InformationBulletinDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationBulletinDetailActivity_MembersInjector implements MembersInjector<InformationBulletinDetailActivity> {
  private final Provider<InformationBulletinDetailPresenter> mPresenterProvider;

  public InformationBulletinDetailActivity_MembersInjector(
      Provider<InformationBulletinDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InformationBulletinDetailActivity> create(
      Provider<InformationBulletinDetailPresenter> mPresenterProvider) {
    return new InformationBulletinDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InformationBulletinDetailActivity instance) {
    // A null activity is refused with an explicit message before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
