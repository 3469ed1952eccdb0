/*
 * Supplies UnitListPresenter objects: get() makes a new presenter with its no-argument
 * constructor, runs the stored members injector on it and returns that same, now-injected
 * instance.
 */
package com.valnoza.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UnitListPresenter_Factory implements Factory<UnitListPresenter> {
  private final MembersInjector<UnitListPresenter> unitListPresenterMembersInjector;

  public UnitListPresenter_Factory(MembersInjector<UnitListPresenter> unitListPresenterMembersInjector) {  
    this.unitListPresenterMembersInjector = unitListPresenterMembersInjector;
  }

  @Override
  public UnitListPresenter get() {  
    // Because construction is inside get(), every call yields a separate presenter.
    return MembersInjectors.injectMembers(unitListPresenterMembersInjector, new UnitListPresenter());
  }

  public static Factory<UnitListPresenter> create(MembersInjector<UnitListPresenter> unitListPresenterMembersInjector) {  
    return new UnitListPresenter_Factory(unitListPresenterMembersInjector);
  }
}
