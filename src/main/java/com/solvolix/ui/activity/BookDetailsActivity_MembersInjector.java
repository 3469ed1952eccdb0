/*
 * Sets the mPresenter field of an existing BookDetailsActivity from a Provider, because the
 * activity is instantiated by the platform rather than by the injector.
 */
package com.solvolix.ui.activity;

import com.solvolix.presenter.BookDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailsActivity_MembersInjector
    implements MembersInjector<BookDetailsActivity> {
  private final Provider<BookDetailsPresenter> mPresenterProvider;

  public BookDetailsActivity_MembersInjector(Provider<BookDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BookDetailsActivity> create(
      Provider<BookDetailsPresenter> mPresenterProvider) {
    return new BookDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BookDetailsActivity instance) {
    // A null target fails at once with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
