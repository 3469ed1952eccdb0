/*
 * Injects the mPresenter field of a FXHomeDirectorInstructionsFragment from a
 * FXHomeDirectorInstructionsPresenter provider that create or the constructor stores.
 */
package com.valnoza.ui.fragment;

import com.valnoza.presenter.FXHomeDirectorInstructionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXHomeDirectorInstructionsFragment_MembersInjector
    implements MembersInjector<FXHomeDirectorInstructionsFragment> {
  private final Provider<FXHomeDirectorInstructionsPresenter> mPresenterProvider;

  public FXHomeDirectorInstructionsFragment_MembersInjector(
      Provider<FXHomeDirectorInstructionsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FXHomeDirectorInstructionsFragment> create(
      Provider<FXHomeDirectorInstructionsPresenter> mPresenterProvider) {
    return new FXHomeDirectorInstructionsFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * The null check runs first, so a null fragment raises NullPointerException and the provider is
   * never queried; otherwise mPresenter takes whatever get returns on this call, replacing any
   * earlier value.
   */
  @Override
  public void injectMembers(FXHomeDirectorInstructionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
