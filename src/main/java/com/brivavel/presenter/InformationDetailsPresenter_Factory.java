/*
 * Produces InformationDetailsPresenter instances for the InformationDetailsActivity injector,
 * constructing each one with no arguments and then filling its fields with the members injector.
 */
package com.brivavel.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InformationDetailsPresenter_Factory
    implements Factory<InformationDetailsPresenter> {
  private final MembersInjector<InformationDetailsPresenter>
      informationDetailsPresenterMembersInjector;

  public InformationDetailsPresenter_Factory(
      MembersInjector<InformationDetailsPresenter> informationDetailsPresenterMembersInjector) {
    this.informationDetailsPresenterMembersInjector = informationDetailsPresenterMembersInjector;
  }

  @Override
  public InformationDetailsPresenter get() {
    // A new presenter is created per call and passed to MembersInjectors.injectMembers, which
    // injects it and returns the same object; a provider failure propagates out of get().
    return MembersInjectors.injectMembers(
        informationDetailsPresenterMembersInjector, new InformationDetailsPresenter());
  }

  public static Factory<InformationDetailsPresenter> create(
      MembersInjector<InformationDetailsPresenter> informationDetailsPresenterMembersInjector) {
    return new InformationDetailsPresenter_Factory(informationDetailsPresenterMembersInjector);
  }
}
