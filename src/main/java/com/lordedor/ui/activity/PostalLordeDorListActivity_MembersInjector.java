/*
 * Assigns a PostalLordeDorListPresenter to the mPresenter field of a PostalLordeDorListActivity.
 * The Provider handed to create or the constructor is held in a final field, and every
 * injectMembers call with a non-null activity reads one presenter from it.
 */
package com.lordedor.ui.activity;

import com.lordedor.presenter.PostalLordeDorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostalLordeDorListActivity_MembersInjector implements MembersInjector<PostalLordeDorListActivity> {

    private final Provider<PostalLordeDorListPresenter> mPresenterProvider;

    public PostalLordeDorListActivity_MembersInjector(Provider<PostalLordeDorListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PostalLordeDorListActivity> create(Provider<PostalLordeDorListPresenter> mPresenterProvider) {
        return new PostalLordeDorListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PostalLordeDorListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Repeated injection overwrites the field, so the activity keeps only the latest
            // presenter returned.
            instance.mPresenter = mPresenterProvider.get();
        }
    }

}
