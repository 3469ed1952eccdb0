/*
 * Supplies a CourseActivity with a CoursePresenter by writing its mPresenter field. The provider
 * stored at construction is queried each time injectMembers receives a non-null activity.
 */
package com.lordedor.ui.activity;

import com.lordedor.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseActivity_MembersInjector implements MembersInjector<CourseActivity> {

    private final Provider<CoursePresenter> mPresenterProvider;

    public CourseActivity_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CourseActivity> create(Provider<CoursePresenter> mPresenterProvider) {
        return new CourseActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CourseActivity instance) {
        // A null activity throws NullPointerException instead of being skipped, so callers see the
        // failure at once.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

}
