/*
 * Supplies PartyWorldServiceImpl objects: get constructs a new service with the no-argument
 * constructor and applies the stored members injector, so the repository field is set before the
 * caller receives the service.
 */
package com.renrira.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PartyWorldServiceImpl_Factory implements Factory<PartyWorldServiceImpl> {
  private final MembersInjector<PartyWorldServiceImpl> partyWorldServiceImplMembersInjector;

  public PartyWorldServiceImpl_Factory(
      MembersInjector<PartyWorldServiceImpl> partyWorldServiceImplMembersInjector) {
    this.partyWorldServiceImplMembersInjector = partyWorldServiceImplMembersInjector;
  }

  /**
   * Creates a new instance on every call, so the factory itself holds no shared service object.
   */
  @Override
  public PartyWorldServiceImpl get() {
    return MembersInjectors.injectMembers(
        partyWorldServiceImplMembersInjector, new PartyWorldServiceImpl());
  }

  public static Factory<PartyWorldServiceImpl> create(
      MembersInjector<PartyWorldServiceImpl> partyWorldServiceImplMembersInjector) {
    return new PartyWorldServiceImpl_Factory(partyWorldServiceImplMembersInjector);
  }
}
