/*
 * Sets the presenter on a FXHomeDirectorInstructionsDetailsActivity: the provider passed to create
 * is stored and asked for a presenter each time injectMembers runs.
 */
package com.valnoza.ui.activity;

import com.valnoza.presenter.FXHomeDirectorInstructionsDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXHomeDirectorInstructionsDetailsActivity_MembersInjector
    implements MembersInjector<FXHomeDirectorInstructionsDetailsActivity> {
  private final Provider<FXHomeDirectorInstructionsDetailsPresenter> mPresenterProvider;

  public FXHomeDirectorInstructionsDetailsActivity_MembersInjector(
      Provider<FXHomeDirectorInstructionsDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point returning a fresh injector around the given provider; the provider is not
   * checked for null here.
   */
  public static MembersInjector<FXHomeDirectorInstructionsDetailsActivity> create(
      Provider<FXHomeDirectorInstructionsDetailsPresenter> mPresenterProvider) {
    return new FXHomeDirectorInstructionsDetailsActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * A null activity throws NullPointerException; any presenter already in mPresenter is replaced.
   */
  @Override
  public void injectMembers(FXHomeDirectorInstructionsDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
