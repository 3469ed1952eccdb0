/*
 * Builds VoluntaryPresenter instances for Dagger: get creates a new presenter with the no-argument
 * constructor, runs the stored members injector on it and returns it with its fields set.
 */
package com.renrira.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VoluntaryPresenter_Factory implements Factory<VoluntaryPresenter> {
  private final MembersInjector<VoluntaryPresenter> voluntaryPresenterMembersInjector;

  public VoluntaryPresenter_Factory(
      MembersInjector<VoluntaryPresenter> voluntaryPresenterMembersInjector) {
    this.voluntaryPresenterMembersInjector = voluntaryPresenterMembersInjector;
  }

  @Override
  public VoluntaryPresenter get() {
    return MembersInjectors.injectMembers(
        voluntaryPresenterMembersInjector, new VoluntaryPresenter());
  }

  /**
   * Static entry point for wiring code; it only wraps the injector and does not build a presenter
   * until get is called.
   */
  public static Factory<VoluntaryPresenter> create(
      MembersInjector<VoluntaryPresenter> voluntaryPresenterMembersInjector) {
    return new VoluntaryPresenter_Factory(voluntaryPresenterMembersInjector);
  }
}
