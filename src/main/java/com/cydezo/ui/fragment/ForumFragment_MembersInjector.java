/*
 * Fills ForumFragment's mPresenter from the stored ForumPresenter Provider, asking it anew on
 * every injectMembers call; create wraps the constructor.
 */
package com.cydezo.ui.fragment;

import com.cydezo.presenter.ForumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumFragment_MembersInjector implements MembersInjector<ForumFragment> {
  private final Provider<ForumPresenter> mPresenterProvider;

  public ForumFragment_MembersInjector(Provider<ForumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForumFragment> create(Provider<ForumPresenter> mPresenterProvider) {
    return new ForumFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForumFragment instance) {
    // A null fragment fails fast with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
