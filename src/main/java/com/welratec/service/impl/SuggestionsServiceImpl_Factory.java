/*
 * Builds SuggestionsServiceImpl instances for Dagger. Each get() creates a new service with the
 * no-argument constructor and runs the stored injector on it, so its repository field is set
 * before it is returned.
 */
package com.welratec.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SuggestionsServiceImpl_Factory implements Factory<SuggestionsServiceImpl> {
  private final MembersInjector<SuggestionsServiceImpl> suggestionsServiceImplMembersInjector;

  public SuggestionsServiceImpl_Factory(
      MembersInjector<SuggestionsServiceImpl> suggestionsServiceImplMembersInjector) {
    this.suggestionsServiceImplMembersInjector = suggestionsServiceImplMembersInjector;
  }

  @Override
  public SuggestionsServiceImpl get() {
    // injectMembers returns the instance it received, after the injector has assigned its fields.
    return MembersInjectors.injectMembers(
        suggestionsServiceImplMembersInjector, new SuggestionsServiceImpl());
  }

  public static Factory<SuggestionsServiceImpl> create(
      MembersInjector<SuggestionsServiceImpl> suggestionsServiceImplMembersInjector) {
    return new SuggestionsServiceImpl_Factory(suggestionsServiceImplMembersInjector);
  }
}
