/*
 * Creates PartyWorldPresenter instances for Dagger. The get method builds one with the no-argument
 * constructor, lets the held members injector set its fields, and returns it. The create method
 * simply calls the constructor.
 */
package com.renrira.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PartyWorldPresenter_Factory implements Factory<PartyWorldPresenter> {
  private final MembersInjector<PartyWorldPresenter> partyWorldPresenterMembersInjector;

  public PartyWorldPresenter_Factory(
      MembersInjector<PartyWorldPresenter> partyWorldPresenterMembersInjector) {
    this.partyWorldPresenterMembersInjector = partyWorldPresenterMembersInjector;
  }

  @Override
  public PartyWorldPresenter get() {
    // Nothing is cached, so each request produces and injects a separate presenter.
    return MembersInjectors.injectMembers(
        partyWorldPresenterMembersInjector, new PartyWorldPresenter());
  }

  public static Factory<PartyWorldPresenter> create(
      MembersInjector<PartyWorldPresenter> partyWorldPresenterMembersInjector) {
    return new PartyWorldPresenter_Factory(partyWorldPresenterMembersInjector);
  }
}
