/*
 * Supplies TinyWishListPresenter instances to Dagger: each get call builds a new presenter with
 * the no-argument constructor, then passes it through the stored members injector, so its fields
 * are filled before the instance is returned.
 */
package com.renrira.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TinyWishListPresenter_Factory implements Factory<TinyWishListPresenter> {
  /**
   * Kept for the factory's whole lifetime and applied to every presenter that get creates.
   */
  private final MembersInjector<TinyWishListPresenter> tinyWishListPresenterMembersInjector;

  public TinyWishListPresenter_Factory(
      MembersInjector<TinyWishListPresenter> tinyWishListPresenterMembersInjector) {
    this.tinyWishListPresenterMembersInjector = tinyWishListPresenterMembersInjector;
  }

  @Override
  public TinyWishListPresenter get() {
    return MembersInjectors.injectMembers(
        tinyWishListPresenterMembersInjector, new TinyWishListPresenter());
  }

  public static Factory<TinyWishListPresenter> create(
      MembersInjector<TinyWishListPresenter> tinyWishListPresenterMembersInjector) {
    return new TinyWishListPresenter_Factory(tinyWishListPresenterMembersInjector);
  }
}
