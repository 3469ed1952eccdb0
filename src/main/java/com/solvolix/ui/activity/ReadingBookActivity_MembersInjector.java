/*
 * Completes a ReadingBookActivity by setting its mPresenter to a BookReaderPresenter from a
 * Provider; the activity must already exist, and null is rejected.
 */
package com.solvolix.ui.activity;

import com.solvolix.presenter.BookReaderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingBookActivity_MembersInjector
    implements MembersInjector<ReadingBookActivity> {
  private final Provider<BookReaderPresenter> mPresenterProvider;

  public ReadingBookActivity_MembersInjector(Provider<BookReaderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReadingBookActivity> create(
      Provider<BookReaderPresenter> mPresenterProvider) {
    return new ReadingBookActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReadingBookActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is overwritten on every call, so injecting twice replaces the earlier presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
