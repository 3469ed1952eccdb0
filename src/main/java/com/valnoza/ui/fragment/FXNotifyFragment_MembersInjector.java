/*
 * Hands a FXNotifyFragment its FXNotifyFragmentPresenter by storing a provider and assigning the
 * fragment's mPresenter from it during injection.
 */
package com.valnoza.ui.fragment;

import com.valnoza.presenter.FXNotifyFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXNotifyFragment_MembersInjector implements MembersInjector<FXNotifyFragment> {
  private final Provider<FXNotifyFragmentPresenter> mPresenterProvider;

  public FXNotifyFragment_MembersInjector(
      Provider<FXNotifyFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FXNotifyFragment> create(
      Provider<FXNotifyFragmentPresenter> mPresenterProvider) {
    return new FXNotifyFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Throws NullPointerException for a null fragment; on success a single provider get call decides
   * the presenter, overwriting any earlier one.
   */
  @Override
  public void injectMembers(FXNotifyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
