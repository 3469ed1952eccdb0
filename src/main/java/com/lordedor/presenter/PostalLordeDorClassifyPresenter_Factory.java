/*
 * Each get call constructs a new PostalLordeDorClassifyPresenter through its no-argument
 * constructor and passes it through the injector captured at construction. No instance is cached,
 * so two calls yield two separate presenters.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds PostalLordeDorClassifyPresenter instances whose fields are filled by the stored members
 * injector.
 */
public final class PostalLordeDorClassifyPresenter_Factory
    implements Factory<PostalLordeDorClassifyPresenter> {
  /**
   * Every presenter built here has its fields set by this injector.
   */
  private final MembersInjector<PostalLordeDorClassifyPresenter>
      postalLordeDorClassifyPresenterMembersInjector;

  public PostalLordeDorClassifyPresenter_Factory(
      MembersInjector<PostalLordeDorClassifyPresenter>
          postalLordeDorClassifyPresenterMembersInjector) {
    this.postalLordeDorClassifyPresenterMembersInjector =
        postalLordeDorClassifyPresenterMembersInjector;
  }

  @Override
  public PostalLordeDorClassifyPresenter get() {
    // The injector sets the fields on the new object and the same object is returned, so the
    // presenter is fully set up before any caller holds it.
    return MembersInjectors.injectMembers(
        postalLordeDorClassifyPresenterMembersInjector,
        new PostalLordeDorClassifyPresenter());
  }

  public static Factory<PostalLordeDorClassifyPresenter> create(
      MembersInjector<PostalLordeDorClassifyPresenter>
          postalLordeDorClassifyPresenterMembersInjector) {
    return new PostalLordeDorClassifyPresenter_Factory(
        postalLordeDorClassifyPresenterMembersInjector);
  }
}
