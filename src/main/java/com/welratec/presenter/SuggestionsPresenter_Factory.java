/*
 * Creates SuggestionsPresenter instances for Dagger. Every get() constructs a fresh presenter and
 * has the stored members injector fill its fields before returning it.
 */
package com.welratec.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SuggestionsPresenter_Factory implements Factory<SuggestionsPresenter> {
  private final MembersInjector<SuggestionsPresenter> suggestionsPresenterMembersInjector;

  public SuggestionsPresenter_Factory(
      MembersInjector<SuggestionsPresenter> suggestionsPresenterMembersInjector) {
    this.suggestionsPresenterMembersInjector = suggestionsPresenterMembersInjector;
  }

  @Override
  public SuggestionsPresenter get() {
    // injectMembers returns the same instance it was passed, after the injector has run on it.
    return MembersInjectors.injectMembers(
        suggestionsPresenterMembersInjector, new SuggestionsPresenter());
  }

  public static Factory<SuggestionsPresenter> create(
      MembersInjector<SuggestionsPresenter> suggestionsPresenterMembersInjector) {
    return new SuggestionsPresenter_Factory(suggestionsPresenterMembersInjector);
  }
}
