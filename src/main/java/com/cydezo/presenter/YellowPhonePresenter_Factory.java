/*
 * Each get call makes a new YellowPhonePresenter with the no-argument constructor, then runs the
 * stored members injector on it so its fields are set before it is returned.
 */
package com.cydezo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class YellowPhonePresenter_Factory implements Factory<YellowPhonePresenter> {
  private final MembersInjector<YellowPhonePresenter> yellowPhonePresenterMembersInjector;

  public YellowPhonePresenter_Factory(MembersInjector<YellowPhonePresenter> yellowPhonePresenterMembersInjector) {
    this.yellowPhonePresenterMembersInjector = yellowPhonePresenterMembersInjector;
  }

  @Override
  public YellowPhonePresenter get() {  
    // The injected fields are still unset while the constructor runs and are filled only
    // afterwards. No instance is cached, so every call returns a new object.
    return MembersInjectors.injectMembers(yellowPhonePresenterMembersInjector, new YellowPhonePresenter());
  }

  public static Factory<YellowPhonePresenter> create(MembersInjector<YellowPhonePresenter> yellowPhonePresenterMembersInjector) {  
    return new YellowPhonePresenter_Factory(yellowPhonePresenterMembersInjector);
  }
}
