/*
 * Fills FxTaskCheckMoreActivity.mPresenter with an FxTaskCheckMorePresenter. The provider given to
 * the constructor or to create is kept for the injector's life, and injectMembers draws one
 * presenter from it per call.
 */
package com.rallaria.ui.activity;

import com.rallaria.presenter.FxTaskCheckMorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes mPresenter on the activity. The field must stay non-private and
 * non-final for this assignment.
 */
public final class FxTaskCheckMoreActivity_MembersInjector
    implements MembersInjector<FxTaskCheckMoreActivity> {
  private final Provider<FxTaskCheckMorePresenter> mPresenterProvider;

  public FxTaskCheckMoreActivity_MembersInjector(
      Provider<FxTaskCheckMorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskCheckMoreActivity> create(
      Provider<FxTaskCheckMorePresenter> mPresenterProvider) {
    return new FxTaskCheckMoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskCheckMoreActivity instance) {
    // The null check runs first, so a null activity never reaches the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether two activities end up with the same presenter depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
