/*
 * Provides PushSettingPresenter objects: get() constructs a presenter with its no-argument
 * constructor and then passes it through the stored members injector, which sets its fields before
 * the presenter is returned.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PushSettingPresenter_Factory implements Factory<PushSettingPresenter> {
  private final MembersInjector<PushSettingPresenter> pushSettingPresenterMembersInjector;

  public PushSettingPresenter_Factory(MembersInjector<PushSettingPresenter> pushSettingPresenterMembersInjector) {  
    this.pushSettingPresenterMembersInjector = pushSettingPresenterMembersInjector;
  }

  @Override
  public PushSettingPresenter get() {  
    // Nothing is cached here, so each call returns a newly constructed and injected presenter.
    return MembersInjectors.injectMembers(pushSettingPresenterMembersInjector, new PushSettingPresenter());
  }

  public static Factory<PushSettingPresenter> create(MembersInjector<PushSettingPresenter> pushSettingPresenterMembersInjector) {  
      return new PushSettingPresenter_Factory(pushSettingPresenterMembersInjector);
  }
}
