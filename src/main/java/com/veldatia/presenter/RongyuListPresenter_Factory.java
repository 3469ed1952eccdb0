/*
 * Supplies RongyuListPresenter objects by building each one with its no-argument constructor and
 * running it through the held members injector, so its fields are filled before it is returned.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RongyuListPresenter_Factory implements Factory<RongyuListPresenter> {
  private final MembersInjector<RongyuListPresenter> rongyuListPresenterMembersInjector;

  public RongyuListPresenter_Factory(MembersInjector<RongyuListPresenter> rongyuListPresenterMembersInjector) {  
    this.rongyuListPresenterMembersInjector = rongyuListPresenterMembersInjector;
  }

  @Override
  public RongyuListPresenter get() {  
    // Each call yields a newly created presenter; no instance is shared between calls.
    return MembersInjectors.injectMembers(rongyuListPresenterMembersInjector, new RongyuListPresenter());
  }

  public static Factory<RongyuListPresenter> create(MembersInjector<RongyuListPresenter> rongyuListPresenterMembersInjector) {  
      return new RongyuListPresenter_Factory(rongyuListPresenterMembersInjector);
  }
}
