/*
 * Implements Dagger's MembersInjector for FxTaskCountyManagerFragment, holding one
 * FxTaskCountyManagerPresenter Provider and copying a value from it into the fragment's mPresenter
 * on every injectMembers call.
 */
package com.rallaria.ui.fragment.county;

import com.rallaria.presenter.FxTaskCountyManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskCountyManagerFragment_MembersInjector
    implements MembersInjector<FxTaskCountyManagerFragment> {
  private final Provider<FxTaskCountyManagerPresenter> mPresenterProvider;

  public FxTaskCountyManagerFragment_MembersInjector(
      Provider<FxTaskCountyManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskCountyManagerFragment> create(
      Provider<FxTaskCountyManagerPresenter> mPresenterProvider) {
    return new FxTaskCountyManagerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskCountyManagerFragment instance) {
    // A null target is rejected with NullPointerException before the Provider is touched, so no
    // presenter is requested for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
