/*
 * Builds PostalBookDetailsPresenter objects for injection: each get constructs a new presenter
 * with the no-argument constructor and fills it through the stored members injector before handing
 * it back.
 */
package com.solvolix.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PostalBookDetailsPresenter_Factory
    implements Factory<PostalBookDetailsPresenter> {
  private final MembersInjector<PostalBookDetailsPresenter> postalBookDetailsPresenterMembersInjector;

  public PostalBookDetailsPresenter_Factory(
      MembersInjector<PostalBookDetailsPresenter> postalBookDetailsPresenterMembersInjector) {
    this.postalBookDetailsPresenterMembersInjector = postalBookDetailsPresenterMembersInjector;
  }

  @Override
  public PostalBookDetailsPresenter get() {
    // Running the injector before returning means no caller receives a presenter whose injected
    // fields are still unset.
    return MembersInjectors.injectMembers(
        postalBookDetailsPresenterMembersInjector, new PostalBookDetailsPresenter());
  }

  public static Factory<PostalBookDetailsPresenter> create(
      MembersInjector<PostalBookDetailsPresenter> postalBookDetailsPresenterMembersInjector) {
    return new PostalBookDetailsPresenter_Factory(postalBookDetailsPresenterMembersInjector);
  }
}
