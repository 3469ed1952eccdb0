/*
 * Creates BrivaVelPresenter through its no-argument constructor and fills its fields with the
 * supplied members injector before returning it.
 */
package com.brivavel.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Produces a new BrivaVelPresenter on every get(). Both postal fragments receive separate
 * instances from it.
 */
public final class BrivaVelPresenter_Factory
    implements Factory<BrivaVelPresenter> {
  private final MembersInjector<BrivaVelPresenter> brivaVelPresenterMembersInjector;

  public BrivaVelPresenter_Factory(
      MembersInjector<BrivaVelPresenter> brivaVelPresenterMembersInjector) {
    this.brivaVelPresenterMembersInjector = brivaVelPresenterMembersInjector;
  }

  @Override
  public BrivaVelPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object; if a provider throws, the exception propagates and no presenter is returned.
    return MembersInjectors.injectMembers(
        brivaVelPresenterMembersInjector, new BrivaVelPresenter());
  }

  public static Factory<BrivaVelPresenter> create(
      MembersInjector<BrivaVelPresenter> brivaVelPresenterMembersInjector) {
    return new BrivaVelPresenter_Factory(brivaVelPresenterMembersInjector);
  }
}
