/*
 * Sets the mPresenter field of an existing FXPartyFragment from a provider held since
 * construction. The fragment is created elsewhere, so whatever creates it must call injectMembers
 * before mPresenter is used.
 */
package com.valmevia.ui.fragment;

import com.valmevia.presenter.FXPartyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXPartyFragment_MembersInjector implements MembersInjector<FXPartyFragment> {
  private final Provider<FXPartyPresenter> mPresenterProvider;

  public FXPartyFragment_MembersInjector(Provider<FXPartyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FXPartyFragment> create(
      Provider<FXPartyPresenter> mPresenterProvider) {
    return new FXPartyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FXPartyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new call to the provider runs on each injection, so sharing a presenter depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
