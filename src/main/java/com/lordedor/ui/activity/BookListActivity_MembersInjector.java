/*
 * Injects a BookListPresenter into the mPresenter field of a BookListActivity. The provider passed
 * to create or to the constructor is kept, and each injectMembers call on a non-null activity
 * fetches a presenter from it.
 */
package com.lordedor.ui.activity;

import com.lordedor.presenter.BookListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookListActivity_MembersInjector implements MembersInjector<BookListActivity> {

    private final Provider<BookListPresenter> mPresenterProvider;

    public BookListActivity_MembersInjector(Provider<BookListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BookListActivity> create(Provider<BookListPresenter> mPresenterProvider) {
        return new BookListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BookListActivity instance) {
        // A null target throws NullPointerException before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

}
