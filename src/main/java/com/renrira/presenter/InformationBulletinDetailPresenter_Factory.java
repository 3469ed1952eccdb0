/*
 * Supplies InformationBulletinDetailPresenter objects to Dagger. The get method builds a new
 * presenter with its no-argument constructor, lets the stored members injector fill its fields,
 * and returns it. The static create method is a shortcut for the constructor.
 */
package com.renrira.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InformationBulletinDetailPresenter_Factory
    implements Factory<InformationBulletinDetailPresenter> {
  private final MembersInjector<InformationBulletinDetailPresenter>
      informationBulletinDetailPresenterMembersInjector;

  public InformationBulletinDetailPresenter_Factory(
      MembersInjector<InformationBulletinDetailPresenter>
          informationBulletinDetailPresenterMembersInjector) {
    this.informationBulletinDetailPresenterMembersInjector =
        informationBulletinDetailPresenterMembersInjector;
  }

  @Override
  public InformationBulletinDetailPresenter get() {
    // Nothing is cached, so two calls give two distinct presenters, each injected separately.
    return MembersInjectors.injectMembers(
        informationBulletinDetailPresenterMembersInjector, new InformationBulletinDetailPresenter());
  }

  public static Factory<InformationBulletinDetailPresenter> create(
      MembersInjector<InformationBulletinDetailPresenter>
          informationBulletinDetailPresenterMembersInjector) {
    return new InformationBulletinDetailPresenter_Factory(
        informationBulletinDetailPresenterMembersInjector);
  }
}
