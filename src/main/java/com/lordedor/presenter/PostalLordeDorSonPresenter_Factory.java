/*
 * Creates PostalLordeDorSonPresenter objects on demand for Dagger: get constructs a new one and
 * passes it through the members injector supplied at creation.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PostalLordeDorSonPresenter_Factory implements Factory<PostalLordeDorSonPresenter> {
  private final MembersInjector<PostalLordeDorSonPresenter> postalLordeDorSonPresenterMembersInjector;

  public PostalLordeDorSonPresenter_Factory(MembersInjector<PostalLordeDorSonPresenter> postalLordeDorSonPresenterMembersInjector) {
    this.postalLordeDorSonPresenterMembersInjector = postalLordeDorSonPresenterMembersInjector;
  }

  @Override
  public PostalLordeDorSonPresenter get() {
    // No instance is cached here, so two get calls give two separate presenters, and each is
    // injected before it is returned.
    return MembersInjectors.injectMembers(postalLordeDorSonPresenterMembersInjector, new PostalLordeDorSonPresenter());
  }

  public static Factory<PostalLordeDorSonPresenter> create(MembersInjector<PostalLordeDorSonPresenter> postalLordeDorSonPresenterMembersInjector) {
    return new PostalLordeDorSonPresenter_Factory(postalLordeDorSonPresenterMembersInjector);
  }
}
