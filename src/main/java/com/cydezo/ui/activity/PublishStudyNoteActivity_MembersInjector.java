/*
 * Fills the mPresenter field of a PublishStudyNoteActivity with a PublishPresenter taken from a
 * provider. create() builds the injector around that provider, and each injectMembers call writes
 * one looked-up presenter into the given activity.
 */
package com.cydezo.ui.activity;

import com.cydezo.presenter.PublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishStudyNoteActivity_MembersInjector implements MembersInjector<PublishStudyNoteActivity> {
  private final Provider<PublishPresenter> mPresenterProvider;

  public PublishStudyNoteActivity_MembersInjector(Provider<PublishPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishStudyNoteActivity> create(
      Provider<PublishPresenter> mPresenterProvider) {
    return new PublishStudyNoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishStudyNoteActivity instance) {
    if (instance == null) {
      // Null targets are rejected here with a NullPointerException.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any value the field already holds each time this method runs.
    instance.mPresenter = mPresenterProvider.get();
  }
}
