/*
 * Each get call constructs a new GroupPresenter with no arguments, then lets the stored members
 * injector fill its fields before returning it.
 */
package com.cydezo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupPresenter_Factory implements Factory<GroupPresenter> {
  private final MembersInjector<GroupPresenter> groupPresenterMembersInjector;

  public GroupPresenter_Factory(MembersInjector<GroupPresenter> groupPresenterMembersInjector) {
    this.groupPresenterMembersInjector = groupPresenterMembersInjector;
  }

  @Override
  public GroupPresenter get() {  
    // Because injection follows construction, the constructor cannot read the injected fields.
    // Each call returns a distinct object.
    return MembersInjectors.injectMembers(groupPresenterMembersInjector, new GroupPresenter());
  }

  public static Factory<GroupPresenter> create(MembersInjector<GroupPresenter> groupPresenterMembersInjector) {  
    return new GroupPresenter_Factory(groupPresenterMembersInjector);
  }
}
