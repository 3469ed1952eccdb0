/*
 * Sets the mPresenter field of a ForumDetailActivity from a Provider of ForumDetailPresenter. The
 * injector keeps only the provider and looks up a presenter each time injectMembers runs on an
 * activity.
 */
package com.cydezo.ui.activity;

import com.cydezo.presenter.ForumDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumDetailActivity_MembersInjector implements MembersInjector<ForumDetailActivity> {
  private final Provider<ForumDetailPresenter> mPresenterProvider;

  public ForumDetailActivity_MembersInjector(Provider<ForumDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForumDetailActivity> create(
      Provider<ForumDetailPresenter> mPresenterProvider) {
    return new ForumDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForumDetailActivity instance) {
    if (instance == null) {
      // A null activity fails here, so the assignment below always has a target.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the provider decides whether activities share one
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
