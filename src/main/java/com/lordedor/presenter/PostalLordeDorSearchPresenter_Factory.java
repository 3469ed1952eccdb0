/*
 * Produces PostalLordeDorSearchPresenter objects for Dagger by calling the no-argument constructor
 * and then letting the stored members injector fill in its fields.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PostalLordeDorSearchPresenter_Factory implements Factory<PostalLordeDorSearchPresenter> {
  private final MembersInjector<PostalLordeDorSearchPresenter> postalLordeDorSearchPresenterMembersInjector;

  public PostalLordeDorSearchPresenter_Factory(MembersInjector<PostalLordeDorSearchPresenter> postalLordeDorSearchPresenterMembersInjector) {
    this.postalLordeDorSearchPresenterMembersInjector = postalLordeDorSearchPresenterMembersInjector;
  }

  @Override
  public PostalLordeDorSearchPresenter get() {
    // Each call builds a distinct presenter and returns it only after injection, so callers never
    // receive one with unset fields; the factory keeps no instance of its own.
    return MembersInjectors.injectMembers(postalLordeDorSearchPresenterMembersInjector, new PostalLordeDorSearchPresenter());
  }

  public static Factory<PostalLordeDorSearchPresenter> create(MembersInjector<PostalLordeDorSearchPresenter> postalLordeDorSearchPresenterMembersInjector) {
    return new PostalLordeDorSearchPresenter_Factory(postalLordeDorSearchPresenterMembersInjector);
  }
}
