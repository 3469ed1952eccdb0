/*
 * Sets the mPresenter field of a BookTypeListActivity to a presenter taken from the Provider held
 * by this injector. The create method only wraps the constructor, and injectMembers reads the
 * provider anew on each call with a non-null activity.
 */
package com.lordedor.ui.activity;

import com.lordedor.presenter.BookTypeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookTypeListActivity_MembersInjector implements MembersInjector<BookTypeListActivity> {

    private final Provider<BookTypeListPresenter> mPresenterProvider;

    public BookTypeListActivity_MembersInjector(Provider<BookTypeListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BookTypeListActivity> create(Provider<BookTypeListPresenter> mPresenterProvider) {
        return new BookTypeListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BookTypeListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Whether this is a fresh or shared presenter depends entirely on the Provider
            // supplied.
            instance.mPresenter = mPresenterProvider.get();
        }
    }

}
