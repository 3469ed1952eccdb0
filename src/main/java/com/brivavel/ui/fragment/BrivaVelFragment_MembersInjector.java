/*
 * Assigns a BrivaVelPresenter to an existing BrivaVelFragment; the provider is captured once and
 * asked for a presenter on each injectMembers call.
 */
package com.brivavel.ui.fragment;

import com.brivavel.presenter.BrivaVelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrivaVelFragment_MembersInjector
    implements MembersInjector<BrivaVelFragment> {
  private final Provider<BrivaVelPresenter> mPresenterProvider;

  public BrivaVelFragment_MembersInjector(
      Provider<BrivaVelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrivaVelFragment> create(
      Provider<BrivaVelPresenter> mPresenterProvider) {
    return new BrivaVelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrivaVelFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter needs package-level visibility for this write, and injecting again overwrites the
    // earlier presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
