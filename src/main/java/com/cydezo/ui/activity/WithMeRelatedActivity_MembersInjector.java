/*
 * Writes a WithMeRelatedPresenter into the mPresenter field of a WithMeRelatedActivity. Only the
 * provider is held by the injector, and a presenter is requested from it during each injectMembers
 * call, after the activity already exists.
 */
package com.cydezo.ui.activity;

import com.cydezo.presenter.WithMeRelatedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithMeRelatedActivity_MembersInjector implements MembersInjector<WithMeRelatedActivity> {
  private final Provider<WithMeRelatedPresenter> mPresenterProvider;

  public WithMeRelatedActivity_MembersInjector(
      Provider<WithMeRelatedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithMeRelatedActivity> create(
      Provider<WithMeRelatedPresenter> mPresenterProvider) {
    return new WithMeRelatedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithMeRelatedActivity instance) {
    if (instance == null) {
      // A null activity fails here rather than on the field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until this line runs, the activity's mPresenter field holds no injected presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
