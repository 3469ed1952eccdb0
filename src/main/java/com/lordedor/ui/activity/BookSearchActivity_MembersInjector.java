/*
 * Fills the mPresenter field of a BookSearchActivity from a stored Dagger Provider. The create
 * method wraps the constructor, and each injectMembers call on a non-null activity pulls one
 * presenter from that provider.
 */
package com.lordedor.ui.activity;

import com.lordedor.presenter.BookSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookSearchActivity_MembersInjector implements MembersInjector<BookSearchActivity> {

    private final Provider<BookSearchPresenter> mPresenterProvider;

    public BookSearchActivity_MembersInjector(Provider<BookSearchPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BookSearchActivity> create(Provider<BookSearchPresenter> mPresenterProvider) {
        return new BookSearchActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BookSearchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The field is plainly overwritten, so calling again replaces any presenter set
            // earlier.
            instance.mPresenter = mPresenterProvider.get();
        }
    }

}
