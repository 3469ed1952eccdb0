/*
 * Equips a PostalLordeDorSearchActivity with a PostalLordeDorSearchPresenter through its
 * mPresenter field. The create method just builds an injector around the given Provider, and
 * injectMembers asks that provider for a presenter each time it gets a non-null activity.
 */
package com.lordedor.ui.activity;

import com.lordedor.presenter.PostalLordeDorSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostalLordeDorSearchActivity_MembersInjector implements MembersInjector<PostalLordeDorSearchActivity> {

    private final Provider<PostalLordeDorSearchPresenter> mPresenterProvider;

    public PostalLordeDorSearchActivity_MembersInjector(Provider<PostalLordeDorSearchPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PostalLordeDorSearchActivity> create(Provider<PostalLordeDorSearchPresenter> mPresenterProvider) {
        return new PostalLordeDorSearchActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PostalLordeDorSearchActivity instance) {
        // A null activity is rejected with NullPointerException before the provider is called, so
        // the provider sees no request.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

}
