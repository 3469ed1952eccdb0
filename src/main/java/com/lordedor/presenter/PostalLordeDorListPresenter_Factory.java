/*
 * Each get call constructs a new PostalLordeDorListPresenter through its no-argument constructor
 * and passes it through the injector captured at construction. No instance is cached, so two calls
 * yield two separate presenters.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds PostalLordeDorListPresenter instances whose fields are filled by the stored members
 * injector.
 */
public final class PostalLordeDorListPresenter_Factory
    implements Factory<PostalLordeDorListPresenter> {
  /**
   * Every presenter built here has its fields set by this injector.
   */
  private final MembersInjector<PostalLordeDorListPresenter>
      postalLordeDorListPresenterMembersInjector;

  public PostalLordeDorListPresenter_Factory(
      MembersInjector<PostalLordeDorListPresenter>
          postalLordeDorListPresenterMembersInjector) {
    this.postalLordeDorListPresenterMembersInjector =
        postalLordeDorListPresenterMembersInjector;
  }

  @Override
  public PostalLordeDorListPresenter get() {
    // The injector sets the fields on the new object and the same object is returned, so callers
    // receive it fully set up.
    return MembersInjectors.injectMembers(
        postalLordeDorListPresenterMembersInjector, new PostalLordeDorListPresenter());
  }

  public static Factory<PostalLordeDorListPresenter> create(
      MembersInjector<PostalLordeDorListPresenter>
          postalLordeDorListPresenterMembersInjector) {
    return new PostalLordeDorListPresenter_Factory(postalLordeDorListPresenterMembersInjector);
  }
}
