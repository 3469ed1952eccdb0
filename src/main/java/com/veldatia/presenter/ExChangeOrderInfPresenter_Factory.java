/*
 * Creates ExChangeOrderInfPresenter instances for Dagger. Each get() builds a new presenter with
 * its no-argument constructor and passes it through the stored members injector, so it is fully
 * populated when returned.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ExChangeOrderInfPresenter_Factory implements Factory<ExChangeOrderInfPresenter> {
  private final MembersInjector<ExChangeOrderInfPresenter>
      exChangeOrderInfPresenterMembersInjector;

  public ExChangeOrderInfPresenter_Factory(
      MembersInjector<ExChangeOrderInfPresenter> exChangeOrderInfPresenterMembersInjector) {
    this.exChangeOrderInfPresenterMembersInjector = exChangeOrderInfPresenterMembersInjector;
  }

  @Override
  public ExChangeOrderInfPresenter get() {
    // injectMembers returns the very instance passed in, after the injector has set its fields.
    return MembersInjectors.injectMembers(
        exChangeOrderInfPresenterMembersInjector, new ExChangeOrderInfPresenter());
  }

  public static Factory<ExChangeOrderInfPresenter> create(
      MembersInjector<ExChangeOrderInfPresenter> exChangeOrderInfPresenterMembersInjector) {
    return new ExChangeOrderInfPresenter_Factory(exChangeOrderInfPresenterMembersInjector);
  }
}
