/*
 * Places a NoticeOfVerificationPresenter from the stored provider into the mPresenter field of an
 * activity handed in by the caller. Unlike the presenters, the activity is not constructed here;
 * this injector only fills its field.
 */
package com.valmevia.ui.activity;

import com.valmevia.presenter.NoticeOfVerificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeOfVerificationActivity_MembersInjector implements MembersInjector<NoticeOfVerificationActivity> {
  private final Provider<NoticeOfVerificationPresenter> mPresenterProvider;

  public NoticeOfVerificationActivity_MembersInjector(Provider<NoticeOfVerificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeOfVerificationActivity> create(
      Provider<NoticeOfVerificationPresenter> mPresenterProvider) {
    return new NoticeOfVerificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeOfVerificationActivity instance) {
    // A null activity fails with a NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write, so mPresenter cannot be private. With
    // NoticeOfVerificationPresenter_Factory as the provider, each injection yields a freshly built
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
