/*
 * Hands a PostalPersonFragment its PostalPersonPresenter. The provider is fixed when the injector
 * is built and is read only inside injectMembers, with one get per fragment injected.
 */
package com.veldatia.ui.fragment;

import com.veldatia.presenter.PostalPersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostalPersonFragment_MembersInjector implements MembersInjector<PostalPersonFragment> {
  private final Provider<PostalPersonPresenter> mPresenterProvider;

  public PostalPersonFragment_MembersInjector(Provider<PostalPersonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostalPersonFragment> create(
      Provider<PostalPersonPresenter> mPresenterProvider) {
    return new PostalPersonFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostalPersonFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Any earlier value of mPresenter is overwritten, so injecting the same fragment again swaps
    // in a presenter from a new get call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
