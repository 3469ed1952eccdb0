/*
 * Builds PostalPersonPresenter objects: each get() calls the no-argument constructor and runs the
 * result through the stored members injector, so the caller receives a presenter whose fields are
 * already filled.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PostalPersonPresenter_Factory implements Factory<PostalPersonPresenter> {
  private final MembersInjector<PostalPersonPresenter> postalPersonPresenterMembersInjector;

  public PostalPersonPresenter_Factory(MembersInjector<PostalPersonPresenter> postalPersonPresenterMembersInjector) {  
    this.postalPersonPresenterMembersInjector = postalPersonPresenterMembersInjector;
  }

  @Override
  public PostalPersonPresenter get() {  
    // Construction and injection happen together on every call, which yields a separate presenter
    // each time.
    return MembersInjectors.injectMembers(postalPersonPresenterMembersInjector, new PostalPersonPresenter());
  }

  public static Factory<PostalPersonPresenter> create(MembersInjector<PostalPersonPresenter> postalPersonPresenterMembersInjector) {  
      return new PostalPersonPresenter_Factory(postalPersonPresenterMembersInjector);
  }
}
