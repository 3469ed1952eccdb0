/*
 * Sets the mPresenter field of FxTaskCountyTestFragment from a stored FxTaskCountyTestPresenter
 * Provider each time injectMembers runs, following Dagger's MembersInjector interface; create is a
 * static shortcut for the constructor.
 */
package com.rallaria.ui.fragment.county;

import com.rallaria.presenter.FxTaskCountyTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskCountyTestFragment_MembersInjector
    implements MembersInjector<FxTaskCountyTestFragment> {
  /**
   * Kept unchanged for the injector's lifetime and read once per injectMembers call.
   */
  private final Provider<FxTaskCountyTestPresenter> mPresenterProvider;

  public FxTaskCountyTestFragment_MembersInjector(
      Provider<FxTaskCountyTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskCountyTestFragment> create(
      Provider<FxTaskCountyTestPresenter> mPresenterProvider) {
    return new FxTaskCountyTestFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskCountyTestFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
