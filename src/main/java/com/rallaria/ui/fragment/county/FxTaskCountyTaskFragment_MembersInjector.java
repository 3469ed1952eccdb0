/*
 * Injects the presenter of FxTaskCountyTaskFragment: create and the constructor both just store
 * the Provider, and injectMembers later reads one presenter from it into the fragment's
 * mPresenter.
 */
package com.rallaria.ui.fragment.county;

import com.rallaria.presenter.FxTaskCountyTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskCountyTaskFragment_MembersInjector
    implements MembersInjector<FxTaskCountyTaskFragment> {
  private final Provider<FxTaskCountyTaskPresenter> mPresenterProvider;

  public FxTaskCountyTaskFragment_MembersInjector(
      Provider<FxTaskCountyTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskCountyTaskFragment> create(
      Provider<FxTaskCountyTaskPresenter> mPresenterProvider) {
    return new FxTaskCountyTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskCountyTaskFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites whatever the field already holds, so injecting the same fragment twice replaces
    // the first presenter with whatever get() returns the second time.
    instance.mPresenter = mPresenterProvider.get();
  }
}
