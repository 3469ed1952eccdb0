/*
 * Produces FXHomeDirectorInstructionsPresenter objects on demand: get() constructs a fresh
 * presenter and runs the stored members injector over it, so callers receive an object whose
 * injected fields are already set.
 */
package com.valnoza.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FXHomeDirectorInstructionsPresenter_Factory implements Factory<FXHomeDirectorInstructionsPresenter> {
  private final MembersInjector<FXHomeDirectorInstructionsPresenter> fXHomeDirectorInstructionsPresenterMembersInjector;

  public FXHomeDirectorInstructionsPresenter_Factory(MembersInjector<FXHomeDirectorInstructionsPresenter> fXHomeDirectorInstructionsPresenterMembersInjector) {  
    this.fXHomeDirectorInstructionsPresenterMembersInjector = fXHomeDirectorInstructionsPresenterMembersInjector;
  }

  @Override
  public FXHomeDirectorInstructionsPresenter get() {  
    // Construction happens on every call; the helper hands back that same new instance once the
    // injector has filled it.
    return MembersInjectors.injectMembers(fXHomeDirectorInstructionsPresenterMembersInjector, new FXHomeDirectorInstructionsPresenter());
  }

  public static Factory<FXHomeDirectorInstructionsPresenter> create(MembersInjector<FXHomeDirectorInstructionsPresenter> fXHomeDirectorInstructionsPresenterMembersInjector) {  
    return new FXHomeDirectorInstructionsPresenter_Factory(fXHomeDirectorInstructionsPresenterMembersInjector);
  }
}
