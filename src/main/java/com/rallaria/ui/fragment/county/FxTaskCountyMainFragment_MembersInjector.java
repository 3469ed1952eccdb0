/*
 * Fills FxTaskCountyMainFragment's mPresenter field through Dagger's MembersInjector: the Provider
 * passed to the constructor or to create is kept, and each injectMembers call asks it for a
 * presenter and assigns the result.
 */
package com.rallaria.ui.fragment.county;

import com.rallaria.presenter.FxTaskCountyMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskCountyMainFragment_MembersInjector
    implements MembersInjector<FxTaskCountyMainFragment> {
  private final Provider<FxTaskCountyMainPresenter> mPresenterProvider;

  public FxTaskCountyMainFragment_MembersInjector(
      Provider<FxTaskCountyMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskCountyMainFragment> create(
      Provider<FxTaskCountyMainPresenter> mPresenterProvider) {
    return new FxTaskCountyMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskCountyMainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called anew on every injection, so whether fragments end up sharing one presenter
    // depends on how the Provider scopes it.
    instance.mPresenter = mPresenterProvider.get();
  }
}
