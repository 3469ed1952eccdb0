/*
 * Writes a CourseMorePresenter into the mPresenter field of a CourseMoreActivity. A Provider is
 * kept from create or the constructor, and each injectMembers call on a non-null activity takes
 * one presenter from it.
 */
package com.lordedor.ui.activity;

import com.lordedor.presenter.CourseMorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseMoreActivity_MembersInjector implements MembersInjector<CourseMoreActivity> {

    private final Provider<CourseMorePresenter> mPresenterProvider;

    public CourseMoreActivity_MembersInjector(Provider<CourseMorePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CourseMoreActivity> create(Provider<CourseMorePresenter> mPresenterProvider) {
        return new CourseMoreActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CourseMoreActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The assignment replaces any earlier value, so a second call swaps in another
            // presenter.
            instance.mPresenter = mPresenterProvider.get();
        }
    }

}
