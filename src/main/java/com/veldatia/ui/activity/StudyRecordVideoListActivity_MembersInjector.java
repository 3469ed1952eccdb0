/*
 * Supplies a StudyRecordVideoListActivity with its StudyRecordVideoPresenter. A provider given to
 * create or the constructor is stored, and injectMembers checks the activity for null before
 * assigning one presenter from that provider to mPresenter.
 */
package com.veldatia.ui.activity;

import com.veldatia.presenter.StudyRecordVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyRecordVideoListActivity_MembersInjector implements MembersInjector<StudyRecordVideoListActivity> {
  private final Provider<StudyRecordVideoPresenter> mPresenterProvider;

  public StudyRecordVideoListActivity_MembersInjector(Provider<StudyRecordVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyRecordVideoListActivity> create(
      Provider<StudyRecordVideoPresenter> mPresenterProvider) {
    return new StudyRecordVideoListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyRecordVideoListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers twice on one activity replaces the presenter with whatever the
    // provider returns the second time.
    instance.mPresenter = mPresenterProvider.get();
  }
}
