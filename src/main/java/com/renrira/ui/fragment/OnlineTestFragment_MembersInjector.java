/*
 * Supplies Dagger member injection for OnlineTestFragment. The OnlineTestPresenter provider, given
 * to the constructor or to the equivalent static create, is kept final, and injectMembers copies
 * its get result into the fragment's mPresenter after rejecting null.
 */
package com.renrira.ui.fragment;

import com.renrira.presenter.OnlineTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineTestFragment_MembersInjector implements MembersInjector<OnlineTestFragment> {
  private final Provider<OnlineTestPresenter> mPresenterProvider;

  public OnlineTestFragment_MembersInjector (
          Provider<OnlineTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }
  public static MembersInjector<OnlineTestFragment> create(Provider<OnlineTestPresenter> mPresenterProvider ) {
    return new OnlineTestFragment_MembersInjector(mPresenterProvider );
  }
  @Override public void injectMembers(OnlineTestFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider .get();
  }
}
