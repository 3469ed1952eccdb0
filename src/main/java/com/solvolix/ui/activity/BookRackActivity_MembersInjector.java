/*
 * Injects a BookRackPresenter into the mPresenter field of a BookRackActivity that already exists;
 * create() is the static entry point that wraps the provider.
 */
package com.solvolix.ui.activity;

import com.solvolix.presenter.BookRackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRackActivity_MembersInjector
    implements MembersInjector<BookRackActivity> {
  private final Provider<BookRackPresenter> mPresenterProvider;

  public BookRackActivity_MembersInjector(Provider<BookRackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BookRackActivity> create(
      Provider<BookRackPresenter> mPresenterProvider) {
    return new BookRackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BookRackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so repeated calls reuse one presenter only if the
    // provider does.
    instance.mPresenter = mPresenterProvider.get();
  }
}
