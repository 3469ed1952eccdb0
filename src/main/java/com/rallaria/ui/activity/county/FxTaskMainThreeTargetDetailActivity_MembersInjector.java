/*
 * Injects FxTaskMainThreeTargetDetailActivity with an FxTaskMainThreeTargetPresenter. The
 * presenter type here is not named after the activity. The provider comes through the constructor
 * or create, and each injectMembers call takes one presenter from it.
 */
package com.rallaria.ui.activity.county;

import com.rallaria.presenter.FxTaskMainThreeTargetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes mPresenter on the activity. The field must stay non-private and
 * non-final for this assignment.
 */
public final class FxTaskMainThreeTargetDetailActivity_MembersInjector
    implements MembersInjector<FxTaskMainThreeTargetDetailActivity> {
  private final Provider<FxTaskMainThreeTargetPresenter> mPresenterProvider;

  public FxTaskMainThreeTargetDetailActivity_MembersInjector(
      Provider<FxTaskMainThreeTargetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FxTaskMainThreeTargetDetailActivity> create(
      Provider<FxTaskMainThreeTargetPresenter> mPresenterProvider) {
    return new FxTaskMainThreeTargetDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FxTaskMainThreeTargetDetailActivity instance) {
    // Null is refused before the provider is called, so no presenter is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting twice replaces the presenter with the provider's next result.
    instance.mPresenter = mPresenterProvider.get();
  }
}
