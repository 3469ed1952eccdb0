/*
 * Fills the mPresenter field of a PostalLordeDorSonFragment with a PostalLordeDorSonPresenter
 * supplied by a Dagger Provider. The provider is captured by create or the constructor, and each
 * injectMembers call on a non-null fragment requests one presenter from it.
 */
package com.lordedor.ui.fragment;

import com.lordedor.presenter.PostalLordeDorSonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostalLordeDorSonFragment_MembersInjector implements MembersInjector<PostalLordeDorSonFragment> {

    private final Provider<PostalLordeDorSonPresenter> mPresenterProvider;

    public PostalLordeDorSonFragment_MembersInjector(Provider<PostalLordeDorSonPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PostalLordeDorSonFragment> create(Provider<PostalLordeDorSonPresenter> mPresenterProvider) {
        return new PostalLordeDorSonFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PostalLordeDorSonFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The field is simply reassigned, so injecting the same fragment twice leaves it
            // holding the presenter from the second call.
            instance.mPresenter = mPresenterProvider.get();
        }
    }

}
