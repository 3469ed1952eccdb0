/*
 * Builds FXHomeServiceImpl instances for Dagger by constructing one with its no-argument
 * constructor and passing it through the stored members injector, which fills its fields before
 * the object is returned.
 */
package com.valnoza.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FXHomeServiceImpl_Factory implements Factory<FXHomeServiceImpl> {
  private final MembersInjector<FXHomeServiceImpl> fXHomeServiceImplMembersInjector;

  public FXHomeServiceImpl_Factory(MembersInjector<FXHomeServiceImpl> fXHomeServiceImplMembersInjector) {
    this.fXHomeServiceImplMembersInjector = fXHomeServiceImplMembersInjector;
  }

  /**
   * Each call yields a new instance; MembersInjectors.injectMembers returns the same object it
   * injected.
   */
  @Override
  public FXHomeServiceImpl get() {
    return MembersInjectors.injectMembers(
        fXHomeServiceImplMembersInjector, new FXHomeServiceImpl());
  }

  public static Factory<FXHomeServiceImpl> create(
      MembersInjector<FXHomeServiceImpl> fXHomeServiceImplMembersInjector) {
    return new FXHomeServiceImpl_Factory(fXHomeServiceImplMembersInjector);
  }
}
