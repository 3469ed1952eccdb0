/*
 * Injects a CommentPresenter into the mPresenter field of an existing CommentActivity. The
 * create() method builds the injector from a presenter provider, and each injectMembers call asks
 * that provider for a presenter.
 */
package com.cydezo.ui.activity;

import com.cydezo.presenter.CommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<CommentPresenter> mPresenterProvider;

  public CommentActivity_MembersInjector(Provider<CommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentActivity> create(
      Provider<CommentPresenter> mPresenterProvider) {
    return new CommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    if (instance == null) {
      // A null activity fails here instead of failing on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched on each call, not at construction time.
    instance.mPresenter = mPresenterProvider.get();
  }
}
