/*
 * Creates InformationBulletinPresenter instances on demand for Dagger. Each one is built with the
 * no-argument constructor and the held members injector runs over it before it is returned.
 */
package com.renrira.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InformationBulletinPresenter_Factory
    implements Factory<InformationBulletinPresenter> {
  private final MembersInjector<InformationBulletinPresenter>
      informationBulletinPresenterMembersInjector;

  public InformationBulletinPresenter_Factory(
      MembersInjector<InformationBulletinPresenter> informationBulletinPresenterMembersInjector) {
    this.informationBulletinPresenterMembersInjector =
        informationBulletinPresenterMembersInjector;
  }

  @Override
  public InformationBulletinPresenter get() {
    // The constructed presenter and the returned presenter are the same object, because injection
    // only sets fields on it. Any exception thrown by the injector propagates out of get.
    return MembersInjectors.injectMembers(
        informationBulletinPresenterMembersInjector, new InformationBulletinPresenter());
  }

  public static Factory<InformationBulletinPresenter> create(
      MembersInjector<InformationBulletinPresenter> informationBulletinPresenterMembersInjector) {
    return new InformationBulletinPresenter_Factory(informationBulletinPresenterMembersInjector);
  }
}
