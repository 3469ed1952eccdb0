/*
 * Stores a StudyRecordPresenter provider. On injectMembers it checks the StudyRecordFragment for
 * null, then assigns it one presenter taken from that provider.
 */
package com.veldatia.ui.fragment;

import com.veldatia.presenter.StudyRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyRecordFragment_MembersInjector implements MembersInjector<StudyRecordFragment> {
  private final Provider<StudyRecordPresenter> mPresenterProvider;

  public StudyRecordFragment_MembersInjector(Provider<StudyRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyRecordFragment> create(
      Provider<StudyRecordPresenter> mPresenterProvider) {
    return new StudyRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether fragments share a presenter or each get their own depends on the provider's scope,
    // not on this class.
    instance.mPresenter = mPresenterProvider.get();
  }
}
