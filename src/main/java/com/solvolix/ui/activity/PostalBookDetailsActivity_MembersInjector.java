/*
 * Assigns a PostalBookDetailsPresenter to the mPresenter field of a PostalBookDetailsActivity
 * after the activity exists, taking the presenter from the Provider given at construction.
 */
package com.solvolix.ui.activity;

import com.solvolix.presenter.PostalBookDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostalBookDetailsActivity_MembersInjector
    implements MembersInjector<PostalBookDetailsActivity> {
  private final Provider<PostalBookDetailsPresenter> mPresenterProvider;

  public PostalBookDetailsActivity_MembersInjector(
      Provider<PostalBookDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostalBookDetailsActivity> create(
      Provider<PostalBookDetailsPresenter> mPresenterProvider) {
    return new PostalBookDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostalBookDetailsActivity instance) {
    // Checking null first gives an explicit message rather than a bare failure on the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
