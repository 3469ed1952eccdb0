/*
 * Injects DeptYearTargetItemFragment with a DeptYearTargetItemPresenter: the Provider stored
 * through the constructor or create is asked for a value on each injectMembers call, and that
 * value goes into the fragment's mPresenter field.
 */
package com.rallaria.ui.fragment.year;

import com.rallaria.presenter.DeptYearTargetItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeptYearTargetItemFragment_MembersInjector
    implements MembersInjector<DeptYearTargetItemFragment> {
  private final Provider<DeptYearTargetItemPresenter> mPresenterProvider;

  public DeptYearTargetItemFragment_MembersInjector(
      Provider<DeptYearTargetItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeptYearTargetItemFragment> create(
      Provider<DeptYearTargetItemPresenter> mPresenterProvider) {
    return new DeptYearTargetItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeptYearTargetItemFragment instance) {
    // A null fragment raises NullPointerException and leaves the Provider unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
