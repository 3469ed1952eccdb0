/*
 * Creates LordeDorPresenter objects. Each get call builds a fresh presenter with the no-argument
 * constructor and runs the stored members injector on it before returning it.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LordeDorPresenter_Factory implements Factory<LordeDorPresenter> {
  private final MembersInjector<LordeDorPresenter> lordeDorPresenterMembersInjector;

  public LordeDorPresenter_Factory(
      MembersInjector<LordeDorPresenter> lordeDorPresenterMembersInjector) {
    this.lordeDorPresenterMembersInjector = lordeDorPresenterMembersInjector;
  }

  @Override
  public LordeDorPresenter get() {
    // The injector fills the new instance's fields and the same instance is returned, so callers
    // never see it unfilled.
    return MembersInjectors.injectMembers(
        lordeDorPresenterMembersInjector, new LordeDorPresenter());
  }

  public static Factory<LordeDorPresenter> create(
      MembersInjector<LordeDorPresenter> lordeDorPresenterMembersInjector) {
    return new LordeDorPresenter_Factory(lordeDorPresenterMembersInjector);
  }
}
