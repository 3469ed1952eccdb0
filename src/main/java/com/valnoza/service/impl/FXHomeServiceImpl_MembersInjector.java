/*
 * Fills the FXHomeRepository field of an FXHomeServiceImpl from a provider;
 * FXHomeServiceImpl_Factory in this package takes an injector of this type to finish each service
 * it constructs.
 */
package com.valnoza.service.impl;

import com.valnoza.data.repository.FXHomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXHomeServiceImpl_MembersInjector
    implements MembersInjector<FXHomeServiceImpl> {
  private final Provider<FXHomeRepository> fXHomeFragmentRepositoryProvider;

  public FXHomeServiceImpl_MembersInjector(
      Provider<FXHomeRepository> fXHomeFragmentRepositoryProvider) {
    this.fXHomeFragmentRepositoryProvider = fXHomeFragmentRepositoryProvider;
  }

  public static MembersInjector<FXHomeServiceImpl> create(
      Provider<FXHomeRepository> fXHomeFragmentRepositoryProvider) {
    return new FXHomeServiceImpl_MembersInjector(fXHomeFragmentRepositoryProvider);
  }

  /**
   * A null instance is rejected with NullPointerException before the provider is touched;
   * otherwise the field is overwritten with whatever the provider returns on this call.
   */
  @Override
  public void injectMembers(FXHomeServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fXHomeFragmentRepository = fXHomeFragmentRepositoryProvider.get();
  }

}
