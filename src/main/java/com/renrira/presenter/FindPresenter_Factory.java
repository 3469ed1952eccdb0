/*
 * Builds FindPresenter instances for Dagger. The get method creates a presenter with its
 * no-argument constructor, hands it to the stored members injector to fill its fields, and returns
 * that same object.
 */
package com.renrira.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FindPresenter_Factory implements Factory<FindPresenter> {
  private final MembersInjector<FindPresenter> findPresenterMembersInjector;

  public FindPresenter_Factory(MembersInjector<FindPresenter> findPresenterMembersInjector) {
    this.findPresenterMembersInjector = findPresenterMembersInjector;
  }

  @Override
  public FindPresenter get() {
    // A new presenter is made on every call, since nothing is cached here.
    return MembersInjectors.injectMembers(
        findPresenterMembersInjector, new FindPresenter());
  }

  public static Factory<FindPresenter> create(
      MembersInjector<FindPresenter> findPresenterMembersInjector) {
    return new FindPresenter_Factory(findPresenterMembersInjector);
  }
}
