/*
 * Builds a new FxDynamicPresenter on each get() and populates it through the members injector
 * before handing it out; the component passes this one factory to the injectors of four screens.
 */
package com.brivavel.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxDynamicPresenter_Factory implements Factory<FxDynamicPresenter> {
  private final MembersInjector<FxDynamicPresenter> fxDynamicPresenterMembersInjector;

  public FxDynamicPresenter_Factory(
      MembersInjector<FxDynamicPresenter> fxDynamicPresenterMembersInjector) {
    this.fxDynamicPresenterMembersInjector = fxDynamicPresenterMembersInjector;
  }

  @Override
  public FxDynamicPresenter get() {
    // Example: two get() calls return two distinct presenters, each with its own lookups of
    // lifecycle, context and service.
    return MembersInjectors.injectMembers(
        fxDynamicPresenterMembersInjector, new FxDynamicPresenter());
  }

  public static Factory<FxDynamicPresenter> create(
      MembersInjector<FxDynamicPresenter> fxDynamicPresenterMembersInjector) {
    return new FxDynamicPresenter_Factory(fxDynamicPresenterMembersInjector);
  }
}
