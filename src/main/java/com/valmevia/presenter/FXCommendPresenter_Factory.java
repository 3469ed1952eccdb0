/*
 * Each get() call creates a new FXCommendPresenter with its no-argument constructor and runs the
 * stored members injector over it before returning it, so its injected fields are set when callers
 * receive it.
 */
package com.valmevia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FXCommendPresenter_Factory implements Factory<FXCommendPresenter> {
  private final MembersInjector<FXCommendPresenter> membersInjector;

  public FXCommendPresenter_Factory(MembersInjector<FXCommendPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public FXCommendPresenter get() {
    // Nothing is cached here: two get() calls return two separate presenters.
    return MembersInjectors.injectMembers(membersInjector, new FXCommendPresenter());
  }

  public static Factory<FXCommendPresenter> create(
      MembersInjector<FXCommendPresenter> membersInjector) {
    return new FXCommendPresenter_Factory(membersInjector);
  }
}
