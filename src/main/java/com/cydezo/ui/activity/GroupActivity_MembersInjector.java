/*
 * Gives a GroupActivity its GroupPresenter by writing the mPresenter field directly. create()
 * wraps a presenter provider, and injectMembers draws one presenter from it for each activity
 * injected.
 */
package com.cydezo.ui.activity;

import com.cydezo.presenter.GroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupActivity_MembersInjector implements MembersInjector<GroupActivity> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupActivity_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupActivity> create(Provider<GroupPresenter> mPresenterProvider) {
    return new GroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupActivity instance) {
    if (instance == null) {
      // A null target fails here with a clear message.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Written after construction, so the field is empty until this method runs.
    instance.mPresenter = mPresenterProvider.get();
  }
}
