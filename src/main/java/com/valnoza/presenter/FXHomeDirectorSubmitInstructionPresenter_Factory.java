/*
 * Creates FXHomeDirectorSubmitInstructionPresenter objects for Dagger by calling the no-argument
 * constructor and then letting the stored members injector set the presenter's injected fields.
 */
package com.valnoza.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FXHomeDirectorSubmitInstructionPresenter_Factory implements Factory<FXHomeDirectorSubmitInstructionPresenter> {
  private final MembersInjector<FXHomeDirectorSubmitInstructionPresenter> fXHomeDirectorSubmitInstructionPresenterMembersInjector;

  public FXHomeDirectorSubmitInstructionPresenter_Factory(MembersInjector<FXHomeDirectorSubmitInstructionPresenter> fXHomeDirectorSubmitInstructionPresenterMembersInjector) {  
    this.fXHomeDirectorSubmitInstructionPresenterMembersInjector = fXHomeDirectorSubmitInstructionPresenterMembersInjector;
  }

  @Override
  public FXHomeDirectorSubmitInstructionPresenter get() {  
    // A distinct presenter results from every get(); the injector fills it in place and
    // MembersInjectors.injectMembers returns that object.
    return MembersInjectors.injectMembers(fXHomeDirectorSubmitInstructionPresenterMembersInjector, new FXHomeDirectorSubmitInstructionPresenter());
  }

  /**
   * Only wraps the given injector and adds no caching, so get() still builds a new presenter each
   * time.
   */
  public static Factory<FXHomeDirectorSubmitInstructionPresenter> create(MembersInjector<FXHomeDirectorSubmitInstructionPresenter> fXHomeDirectorSubmitInstructionPresenterMembersInjector) {  
    return new FXHomeDirectorSubmitInstructionPresenter_Factory(fXHomeDirectorSubmitInstructionPresenterMembersInjector);
  }
}
