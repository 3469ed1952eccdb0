/*
 * Each get() call creates a new FXPartyServiceImpl with its no-argument constructor and passes it
 * through the stored members injector, so the instance leaves with its repository field set.
 */
package com.valmevia.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FXPartyServiceImpl_Factory implements Factory<FXPartyServiceImpl> {
  private final MembersInjector<FXPartyServiceImpl> membersInjector;

  public FXPartyServiceImpl_Factory(MembersInjector<FXPartyServiceImpl> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public FXPartyServiceImpl get() {
    // Nothing is cached here: repeated calls produce separate service instances.
    return MembersInjectors.injectMembers(membersInjector, new FXPartyServiceImpl());
  }

  public static Factory<FXPartyServiceImpl> create(
      MembersInjector<FXPartyServiceImpl> membersInjector) {
    return new FXPartyServiceImpl_Factory(membersInjector);
  }
}
