/*
 * Gives FxStudyNoteActivity its presenter by writing a provider value into the activity's
 * mPresenter field. This class never constructs the activity; it receives an existing instance,
 * and injection must run before that instance uses its presenter.
 */
package com.renrira.ui.activity;

import com.renrira.presenter.FxStudyNotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxStudyNoteActivity_MembersInjector implements MembersInjector<FxStudyNoteActivity> {
  private final Provider<FxStudyNotePresenter> mPresenterProvider;

  public FxStudyNoteActivity_MembersInjector(Provider<FxStudyNotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxStudyNoteActivity> create(
      Provider<FxStudyNotePresenter> mPresenterProvider) {
    return new FxStudyNoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxStudyNoteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call takes a fresh value from the provider and replaces any earlier presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
