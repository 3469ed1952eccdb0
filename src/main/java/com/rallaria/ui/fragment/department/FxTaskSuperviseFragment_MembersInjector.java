/*
 * Hands FxTaskSuperviseFragment its FxTaskSupervisePresenter under Dagger's MembersInjector
 * contract, storing the Provider at construction and reading it each time injectMembers is called
 * on a fragment.
 */
package com.rallaria.ui.fragment.department;

import com.rallaria.presenter.FxTaskSupervisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskSuperviseFragment_MembersInjector
    implements MembersInjector<FxTaskSuperviseFragment> {
  private final Provider<FxTaskSupervisePresenter> mPresenterProvider;

  public FxTaskSuperviseFragment_MembersInjector(
      Provider<FxTaskSupervisePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskSuperviseFragment> create(
      Provider<FxTaskSupervisePresenter> mPresenterProvider) {
    return new FxTaskSuperviseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskSuperviseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call reads the Provider again; whether the result is a shared or a new presenter is up
    // to the Provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
