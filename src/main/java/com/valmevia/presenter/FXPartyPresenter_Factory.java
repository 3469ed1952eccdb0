/*
 * Each get() call creates a new FXPartyPresenter with its no-argument constructor and passes it
 * through the stored members injector, so the presenter arrives with its injected fields already
 * set.
 */
package com.valmevia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FXPartyPresenter_Factory implements Factory<FXPartyPresenter> {
  private final MembersInjector<FXPartyPresenter> membersInjector;

  public FXPartyPresenter_Factory(MembersInjector<FXPartyPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public FXPartyPresenter get() {
    // No instance is kept: each call builds and injects a separate presenter.
    return MembersInjectors.injectMembers(membersInjector, new FXPartyPresenter());
  }

  public static Factory<FXPartyPresenter> create(
      MembersInjector<FXPartyPresenter> membersInjector) {
    return new FXPartyPresenter_Factory(membersInjector);
  }
}
