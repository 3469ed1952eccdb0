/*
 * Injects a CreateTeamPresenter into the mPresenter field of a
 * NewInteractionCreateTeamChMActivity. The activity's injectComponent runs this through the chat
 * component and then gives the presenter its view reference, so the field must be filled before
 * that line runs.
 */
package com.cydezo.ui.activity;

import com.cydezo.presenter.CreateTeamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewInteractionCreateTeamChMActivity_MembersInjector implements MembersInjector<NewInteractionCreateTeamChMActivity> {
  private final Provider<CreateTeamPresenter> mPresenterProvider;

  public NewInteractionCreateTeamChMActivity_MembersInjector(
      Provider<CreateTeamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewInteractionCreateTeamChMActivity> create(
      Provider<CreateTeamPresenter> mPresenterProvider) {
    return new NewInteractionCreateTeamChMActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewInteractionCreateTeamChMActivity instance) {
    // A null activity fails here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new lookup happens per injection, and the provider decides whether the presenter is
    // shared.
    instance.mPresenter = mPresenterProvider.get();
  }
}
