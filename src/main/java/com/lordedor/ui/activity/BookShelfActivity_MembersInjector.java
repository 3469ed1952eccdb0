/*
 * Gives a BookShelfActivity its BookShelfPresenter by setting mPresenter. The provider comes in
 * through create or the constructor, and injectMembers asks it for a presenter once per non-null
 * activity passed in.
 */
package com.lordedor.ui.activity;

import com.lordedor.presenter.BookShelfPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookShelfActivity_MembersInjector implements MembersInjector<BookShelfActivity> {

    private final Provider<BookShelfPresenter> mPresenterProvider;

    public BookShelfActivity_MembersInjector(Provider<BookShelfPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BookShelfActivity> create(Provider<BookShelfPresenter> mPresenterProvider) {
        return new BookShelfActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BookShelfActivity instance) {
        // Null input fails fast with NullPointerException, and the provider is left untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

}
