/*
 * Hands out FXNotifyFragmentPresenter instances: get() constructs one and passes it through the
 * members injector given at construction, returning it with its injected fields filled.
 */
package com.valnoza.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FXNotifyFragmentPresenter_Factory implements Factory<FXNotifyFragmentPresenter> {
  private final MembersInjector<FXNotifyFragmentPresenter> fXNotifyFragmentPresenterMembersInjector;

  public FXNotifyFragmentPresenter_Factory(MembersInjector<FXNotifyFragmentPresenter> fXNotifyFragmentPresenterMembersInjector) {  
    this.fXNotifyFragmentPresenterMembersInjector = fXNotifyFragmentPresenterMembersInjector;
  }

  @Override
  public FXNotifyFragmentPresenter get() {  
    // No instance is cached, so each get() returns a different presenter.
    return MembersInjectors.injectMembers(fXNotifyFragmentPresenterMembersInjector, new FXNotifyFragmentPresenter());
  }

  /**
   * Equivalent to calling the constructor with the same injector.
   */
  public static Factory<FXNotifyFragmentPresenter> create(MembersInjector<FXNotifyFragmentPresenter> fXNotifyFragmentPresenterMembersInjector) {  
    return new FXNotifyFragmentPresenter_Factory(fXNotifyFragmentPresenterMembersInjector);
  }
}
