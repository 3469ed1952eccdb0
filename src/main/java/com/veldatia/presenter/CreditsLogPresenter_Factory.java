/*
 * Makes CreditsLogPresenter instances for Dagger. Every get() creates a new presenter via the
 * no-argument constructor and fills its injected fields through the stored injector before
 * returning it.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreditsLogPresenter_Factory implements Factory<CreditsLogPresenter> {
  private final MembersInjector<CreditsLogPresenter> creditsLogPresenterMembersInjector;

  public CreditsLogPresenter_Factory(
      MembersInjector<CreditsLogPresenter> creditsLogPresenterMembersInjector) {
    this.creditsLogPresenterMembersInjector = creditsLogPresenterMembersInjector;
  }

  @Override
  public CreditsLogPresenter get() {
    // injectMembers returns the same instance it received, after the injector has run on it.
    return MembersInjectors.injectMembers(
        creditsLogPresenterMembersInjector, new CreditsLogPresenter());
  }

  public static Factory<CreditsLogPresenter> create(
      MembersInjector<CreditsLogPresenter> creditsLogPresenterMembersInjector) {
    return new CreditsLogPresenter_Factory(creditsLogPresenterMembersInjector);
  }
}
