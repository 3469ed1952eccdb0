/*
 * Returns a new PublishPresenter for each get call: it constructs the presenter with no arguments,
 * then has the stored members injector set its fields before returning it.
 */
package com.cydezo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PublishPresenter_Factory implements Factory<PublishPresenter> {
  private final MembersInjector<PublishPresenter> publishPresenterMembersInjector;

  public PublishPresenter_Factory(MembersInjector<PublishPresenter> publishPresenterMembersInjector) {
    this.publishPresenterMembersInjector = publishPresenterMembersInjector;
  }

  @Override
  public PublishPresenter get() {  
    // Fields are injected only after the constructor finishes, so they are unset inside it. No
    // instance is reused across calls.
    return MembersInjectors.injectMembers(publishPresenterMembersInjector, new PublishPresenter());
  }

  public static Factory<PublishPresenter> create(MembersInjector<PublishPresenter> publishPresenterMembersInjector) {  
    return new PublishPresenter_Factory(publishPresenterMembersInjector);
  }
}
