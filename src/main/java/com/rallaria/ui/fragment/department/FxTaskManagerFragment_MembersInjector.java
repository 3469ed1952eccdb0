/*
 * Dagger MembersInjector for FxTaskManagerFragment: the Provider captured by the constructor or by
 * the static create yields the value that injectMembers writes into the fragment's mPresenter.
 */
package com.rallaria.ui.fragment.department;

import com.rallaria.presenter.FxTaskManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskManagerFragment_MembersInjector
    implements MembersInjector<FxTaskManagerFragment> {
  private final Provider<FxTaskManagerPresenter> mPresenterProvider;

  public FxTaskManagerFragment_MembersInjector(
      Provider<FxTaskManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskManagerFragment> create(
      Provider<FxTaskManagerPresenter> mPresenterProvider) {
    return new FxTaskManagerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskManagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so mPresenter has to stay visible to this class within the
    // same package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
