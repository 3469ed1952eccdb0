/*
 * Fills AddressFragment's mPresenter with a YellowPhonePresenter taken from the stored Provider on
 * each injectMembers call; create is a static factory for the same object.
 */
package com.cydezo.ui.fragment;

import com.cydezo.presenter.YellowPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressFragment_MembersInjector implements MembersInjector<AddressFragment> {
  private final Provider<YellowPhonePresenter> mPresenterProvider;

  public AddressFragment_MembersInjector(Provider<YellowPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressFragment> create(Provider<YellowPhonePresenter> mPresenterProvider) {
    return new AddressFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressFragment instance) {
    // A null target fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
