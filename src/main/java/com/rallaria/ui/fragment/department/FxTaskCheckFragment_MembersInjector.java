/*
 * Wires FxTaskCheckFragment to its FxTaskCheckPresenter: the injector keeps a Provider from
 * construction and, on each injectMembers, stores the provided presenter in the fragment's
 * mPresenter.
 */
package com.rallaria.ui.fragment.department;

import com.rallaria.presenter.FxTaskCheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskCheckFragment_MembersInjector
    implements MembersInjector<FxTaskCheckFragment> {
  private final Provider<FxTaskCheckPresenter> mPresenterProvider;

  public FxTaskCheckFragment_MembersInjector(
      Provider<FxTaskCheckPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskCheckFragment> create(
      Provider<FxTaskCheckPresenter> mPresenterProvider) {
    return new FxTaskCheckFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskCheckFragment instance) {
    // Fails fast on a null fragment instead of assigning into nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
