/*
 * Injects a BookReaderFragment by setting its mPresenter to a BookReaderPresenter taken from the
 * provider. create builds the injector the same way the constructor does.
 */
package com.solvolix.ui.fragment;

import com.solvolix.presenter.BookReaderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookReaderFragment_MembersInjector implements MembersInjector<BookReaderFragment> {
  private final Provider<BookReaderPresenter> mPresenterProvider;

  public BookReaderFragment_MembersInjector(Provider<BookReaderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BookReaderFragment> create(
      Provider<BookReaderPresenter> mPresenterProvider) {
    return new BookReaderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BookReaderFragment instance) {
    // A null fragment throws before the provider is asked, so no presenter is made for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
