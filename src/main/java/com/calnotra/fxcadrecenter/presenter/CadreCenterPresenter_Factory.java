/*
 * Builds a new CadreCenterPresenter on every get call: it creates the presenter with its
 * no-argument constructor, then passes it to the stored members injector to fill its fields before
 * returning it.
 */
package com.calnotra.fxcadrecenter.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CadreCenterPresenter_Factory implements Factory<CadreCenterPresenter> {
  private final MembersInjector<CadreCenterPresenter> cadreCenterPresenterMembersInjector;

  public CadreCenterPresenter_Factory(
      MembersInjector<CadreCenterPresenter> cadreCenterPresenterMembersInjector) {
    this.cadreCenterPresenterMembersInjector = cadreCenterPresenterMembersInjector;
  }

  @Override
  public CadreCenterPresenter get() {
    // Injection finishes before the instance is returned, so callers only see a presenter the
    // injector has already processed; nothing is cached between calls.
    return MembersInjectors.injectMembers(
        cadreCenterPresenterMembersInjector, new CadreCenterPresenter());
  }

  public static Factory<CadreCenterPresenter> create(
      MembersInjector<CadreCenterPresenter> cadreCenterPresenterMembersInjector) {
    return new CadreCenterPresenter_Factory(cadreCenterPresenterMembersInjector);
  }
}
