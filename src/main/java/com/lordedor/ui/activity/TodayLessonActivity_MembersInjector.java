/*
 * Puts a TodayLessonPresenter into the mPresenter field of a TodayLessonActivity. The Provider is
 * stored once at construction, and each injectMembers call on a non-null activity fetches a
 * presenter from it and assigns it.
 */
package com.lordedor.ui.activity;

import com.lordedor.presenter.TodayLessonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayLessonActivity_MembersInjector implements MembersInjector<TodayLessonActivity> {

    private final Provider<TodayLessonPresenter> mPresenterProvider;

    public TodayLessonActivity_MembersInjector(Provider<TodayLessonPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TodayLessonActivity> create(Provider<TodayLessonPresenter> mPresenterProvider) {
        return new TodayLessonActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TodayLessonActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Any presenter already in the field is replaced, since the value is assigned with no
            // check.
            instance.mPresenter = mPresenterProvider.get();
        }
    }

}
