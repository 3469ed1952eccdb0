/*
 * Each get() call builds a new NoticeOfVerificationPresenter with its no-argument constructor and
 * runs the stored members injector on it before returning it. As a result, callers receive a
 * presenter with its injected fields already filled.
 */
package com.valmevia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoticeOfVerificationPresenter_Factory implements Factory<NoticeOfVerificationPresenter> {
  private final MembersInjector<NoticeOfVerificationPresenter> membersInjector;

  public NoticeOfVerificationPresenter_Factory(MembersInjector<NoticeOfVerificationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NoticeOfVerificationPresenter get() {
    // Nothing is cached, so every get() call yields a separate presenter instance.
    return MembersInjectors.injectMembers(membersInjector, new NoticeOfVerificationPresenter());
  }

  public static Factory<NoticeOfVerificationPresenter> create(
      MembersInjector<NoticeOfVerificationPresenter> membersInjector) {
    return new NoticeOfVerificationPresenter_Factory(membersInjector);
  }
}
