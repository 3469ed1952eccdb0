/*
 * Builds ChangeGoodsDetailsPresenter instances for Dagger. Each get() call creates a new presenter
 * with its no-argument constructor and runs the stored members injector on it, so the injected
 * fields are set before the presenter is returned.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChangeGoodsDetailsPresenter_Factory implements Factory<ChangeGoodsDetailsPresenter> {
  private final MembersInjector<ChangeGoodsDetailsPresenter> changeGoodsDetailsPresenterMembersInjector;

  public ChangeGoodsDetailsPresenter_Factory(
      MembersInjector<ChangeGoodsDetailsPresenter> changeGoodsDetailsPresenterMembersInjector) {
    this.changeGoodsDetailsPresenterMembersInjector = changeGoodsDetailsPresenterMembersInjector;
  }

  @Override
  public ChangeGoodsDetailsPresenter get() {
    // injectMembers gives back the same instance it was passed, after the injector has written
    // that instance's fields.
    return MembersInjectors.injectMembers(
        changeGoodsDetailsPresenterMembersInjector, new ChangeGoodsDetailsPresenter());
  }

  public static Factory<ChangeGoodsDetailsPresenter> create(
      MembersInjector<ChangeGoodsDetailsPresenter> changeGoodsDetailsPresenterMembersInjector) {
    return new ChangeGoodsDetailsPresenter_Factory(changeGoodsDetailsPresenterMembersInjector);
  }
}
