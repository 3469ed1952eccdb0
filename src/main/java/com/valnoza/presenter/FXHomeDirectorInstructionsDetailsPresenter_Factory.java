/*
 * Supplies FXHomeDirectorInstructionsDetailsPresenter objects to Dagger: get() builds one with the
 * no-argument constructor and passes it through the stored members injector, which sets its
 * injected fields before it is returned.
 */
package com.valnoza.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FXHomeDirectorInstructionsDetailsPresenter_Factory implements Factory<FXHomeDirectorInstructionsDetailsPresenter> {
  private final MembersInjector<FXHomeDirectorInstructionsDetailsPresenter> fXHomeDirectorInstructionsDetailsPresenterMembersInjector;

  public FXHomeDirectorInstructionsDetailsPresenter_Factory(MembersInjector<FXHomeDirectorInstructionsDetailsPresenter> fXHomeDirectorInstructionsDetailsPresenterMembersInjector) {  
    this.fXHomeDirectorInstructionsDetailsPresenterMembersInjector = fXHomeDirectorInstructionsDetailsPresenterMembersInjector;
  }

  @Override
  public FXHomeDirectorInstructionsDetailsPresenter get() {  
    // Each call makes a new presenter, so callers never share one through this factory;
    // MembersInjectors.injectMembers returns that same instance after the injector has filled it.
    return MembersInjectors.injectMembers(fXHomeDirectorInstructionsDetailsPresenterMembersInjector, new FXHomeDirectorInstructionsDetailsPresenter());
  }

  public static Factory<FXHomeDirectorInstructionsDetailsPresenter> create(MembersInjector<FXHomeDirectorInstructionsDetailsPresenter> fXHomeDirectorInstructionsDetailsPresenterMembersInjector) {  
    return new FXHomeDirectorInstructionsDetailsPresenter_Factory(fXHomeDirectorInstructionsDetailsPresenterMembersInjector);
  }
}
