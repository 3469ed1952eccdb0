/*
 * Supplies Dagger member injection for VoluntaryFragment, storing a VoluntaryPresenter provider
 * and writing its get result into the fragment's mPresenter field.
 */
package com.renrira.ui.fragment;

import com.renrira.presenter.VoluntaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoluntaryFragment_MembersInjector
    implements MembersInjector<VoluntaryFragment> {
  private final Provider<VoluntaryPresenter> mPresenterProvider;

  public VoluntaryFragment_MembersInjector(Provider<VoluntaryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoluntaryFragment> create(
      Provider<VoluntaryPresenter> mPresenterProvider) {
    return new VoluntaryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoluntaryFragment instance) {
    // Null targets throw NullPointerException; the provider is read only for a real fragment, once
    // per injectMembers call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
