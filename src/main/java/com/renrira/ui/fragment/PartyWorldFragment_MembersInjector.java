/*
 * Supplies Dagger member injection for PartyWorldFragment by holding a PartyWorldPresenter
 * provider and assigning its get result to the fragment's mPresenter field each time injectMembers
 * runs.
 */
package com.renrira.ui.fragment;

import com.renrira.presenter.PartyWorldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartyWorldFragment_MembersInjector
    implements MembersInjector<PartyWorldFragment> {
  private final Provider<PartyWorldPresenter> mPresenterProvider;

  public PartyWorldFragment_MembersInjector(Provider<PartyWorldPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PartyWorldFragment> create(
      Provider<PartyWorldPresenter> mPresenterProvider) {
    return new PartyWorldFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PartyWorldFragment instance) {
    // A null fragment fails fast with NullPointerException and leaves the provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
