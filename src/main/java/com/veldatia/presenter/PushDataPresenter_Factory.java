/*
 * Creates PushDataPresenter objects for the dependency graph by constructing each one with no
 * arguments and then letting the held members injector fill its fields before returning it.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PushDataPresenter_Factory implements Factory<PushDataPresenter> {
  private final MembersInjector<PushDataPresenter> pushDataPresenterMembersInjector;

  public PushDataPresenter_Factory(MembersInjector<PushDataPresenter> pushDataPresenterMembersInjector) {  
    this.pushDataPresenterMembersInjector = pushDataPresenterMembersInjector;
  }

  @Override
  public PushDataPresenter get() {  
    // Every call constructs and injects a new presenter; the factory keeps no instance of its own.
    return MembersInjectors.injectMembers(pushDataPresenterMembersInjector, new PushDataPresenter());
  }

  public static Factory<PushDataPresenter> create(MembersInjector<PushDataPresenter> pushDataPresenterMembersInjector) {  
      return new PushDataPresenter_Factory(pushDataPresenterMembersInjector);
  }
}
