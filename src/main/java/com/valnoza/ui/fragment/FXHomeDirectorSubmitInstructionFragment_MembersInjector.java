/*
 * Supplies the presenter of a FXHomeDirectorSubmitInstructionFragment: the injector keeps one
 * FXHomeDirectorSubmitInstructionPresenter provider and copies a value from it into the fragment
 * on each injectMembers call.
 */
package com.valnoza.ui.fragment;

import com.valnoza.presenter.FXHomeDirectorSubmitInstructionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXHomeDirectorSubmitInstructionFragment_MembersInjector
    implements MembersInjector<FXHomeDirectorSubmitInstructionFragment> {
  private final Provider<FXHomeDirectorSubmitInstructionPresenter> mPresenterProvider;

  public FXHomeDirectorSubmitInstructionFragment_MembersInjector(
      Provider<FXHomeDirectorSubmitInstructionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor; each call builds a separate injector, even for the same provider.
   */
  public static MembersInjector<FXHomeDirectorSubmitInstructionFragment> create(
      Provider<FXHomeDirectorSubmitInstructionPresenter> mPresenterProvider) {
    return new FXHomeDirectorSubmitInstructionFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Null fragments are refused with NullPointerException before any presenter is requested.
   */
  @Override
  public void injectMembers(FXHomeDirectorSubmitInstructionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
