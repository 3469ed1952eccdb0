/*
 * Injects a LordeDorPresenter into the mPresenter field of a LordeDorFragment. The provider given
 * to create or the constructor is kept in a final field, and injectMembers draws one presenter
 * from it per non-null fragment.
 */
package com.lordedor.ui.fragment;

import com.lordedor.presenter.LordeDorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LordeDorFragment_MembersInjector implements MembersInjector<LordeDorFragment> {

    private final Provider<LordeDorPresenter> mPresenterProvider;

    public LordeDorFragment_MembersInjector(Provider<LordeDorPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LordeDorFragment> create(Provider<LordeDorPresenter> mPresenterProvider) {
        return new LordeDorFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LordeDorFragment instance) {
        // A null fragment throws NullPointerException before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

}
