/*
 * Injects an OpenPartyPresenter into an OpenPartyFragment by storing a provider at construction.
 * In injectMembers it writes one presenter from that provider into the fragment's mPresenter
 * field.
 */
package com.veldatia.ui.fragment;

import com.veldatia.presenter.OpenPartyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenPartyFragment_MembersInjector implements MembersInjector<OpenPartyFragment> {
  private final Provider<OpenPartyPresenter> mPresenterProvider;

  public OpenPartyFragment_MembersInjector(Provider<OpenPartyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenPartyFragment> create(
      Provider<OpenPartyPresenter> mPresenterProvider) {
    return new OpenPartyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenPartyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The direct field write needs mPresenter to be reachable from this package, so making that
    // field private would break this injector.
    instance.mPresenter = mPresenterProvider.get();
  }
}
