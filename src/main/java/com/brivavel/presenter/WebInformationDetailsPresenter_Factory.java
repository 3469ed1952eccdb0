/*
 * Produces WebInformationDetailsPresenter instances for the WebInformationDetailsActivity
 * injector. Each one is constructed with no arguments, then has its fields filled by the supplied
 * members injector before it is returned.
 */
package com.brivavel.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WebInformationDetailsPresenter_Factory
    implements Factory<WebInformationDetailsPresenter> {
  private final MembersInjector<WebInformationDetailsPresenter>
      webInformationDetailsPresenterMembersInjector;

  public WebInformationDetailsPresenter_Factory(
      MembersInjector<WebInformationDetailsPresenter> webInformationDetailsPresenterMembersInjector) {
    this.webInformationDetailsPresenterMembersInjector =
        webInformationDetailsPresenterMembersInjector;
  }

  @Override
  public WebInformationDetailsPresenter get() {
    // No instance is reused: every call constructs a presenter, injects it and returns it, so two
    // activities injected in turn hold separate presenters.
    return MembersInjectors.injectMembers(
        webInformationDetailsPresenterMembersInjector, new WebInformationDetailsPresenter());
  }

  public static Factory<WebInformationDetailsPresenter> create(
      MembersInjector<WebInformationDetailsPresenter>
          webInformationDetailsPresenterMembersInjector) {
    return new WebInformationDetailsPresenter_Factory(
        webInformationDetailsPresenterMembersInjector);
  }
}
