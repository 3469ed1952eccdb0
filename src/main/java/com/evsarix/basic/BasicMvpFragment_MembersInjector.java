/*
 * Implements Dagger member injection for any BasicMvpFragment whose presenter type T extends
 * BasePresenter. A provider is stored at construction, and each injectMembers call writes the
 * provider's current value into the fragment's mPresenter field.
 */
package com.evsarix.basic;

import com.base.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicMvpFragment_MembersInjector<T extends BasePresenter<?>>
  implements MembersInjector<BasicMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BasicMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<?>> MembersInjector<BasicMvpFragment<T>> create(Provider<T> mPresenterProvider) {
    return new BasicMvpFragment_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasicMvpFragment<T> instance) {
    // A null target is rejected before the provider is consulted.
    if(instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.mPresenter = this.mPresenterProvider.get();
    }
  }
}
