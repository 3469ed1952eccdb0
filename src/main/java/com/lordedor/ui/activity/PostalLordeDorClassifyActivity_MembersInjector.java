/*
 * Populates the mPresenter field of a PostalLordeDorClassifyActivity with a
 * PostalLordeDorClassifyPresenter obtained from a Dagger Provider. The provider is fixed when
 * create or the constructor runs, and injectMembers consults it once per non-null activity it is
 * handed.
 */
package com.lordedor.ui.activity;

import com.lordedor.presenter.PostalLordeDorClassifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostalLordeDorClassifyActivity_MembersInjector implements MembersInjector<PostalLordeDorClassifyActivity> {

    private final Provider<PostalLordeDorClassifyPresenter> mPresenterProvider;

    public PostalLordeDorClassifyActivity_MembersInjector(Provider<PostalLordeDorClassifyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PostalLordeDorClassifyActivity> create(Provider<PostalLordeDorClassifyPresenter> mPresenterProvider) {
        return new PostalLordeDorClassifyActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PostalLordeDorClassifyActivity instance) {
        // Passing null throws NullPointerException, so no presenter is requested and nothing is
        // written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

}
