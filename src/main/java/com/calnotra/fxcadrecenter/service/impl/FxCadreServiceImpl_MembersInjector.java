/*
 * Sets the repository field of an existing FxCadreServiceImpl from a repository provider fixed at
 * construction or through create. FxCadreServiceImpl_Factory runs it on each service it builds,
 * and every call asks the provider again.
 */
package com.calnotra.fxcadrecenter.service.impl;

import com.calnotra.fxcadrecenter.data.repository.FxCadreRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxCadreServiceImpl_MembersInjector
    implements MembersInjector<FxCadreServiceImpl> {
  private final Provider<FxCadreRepository> repositoryProvider;

  public FxCadreServiceImpl_MembersInjector(Provider<FxCadreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FxCadreServiceImpl> create(
      Provider<FxCadreRepository> repositoryProvider) {
    return new FxCadreServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FxCadreServiceImpl instance) {
    // A null service fails with NullPointerException before the repository provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each service gets its own repository or a shared one depends only on what
    // repositoryProvider returns.
    instance.repository = repositoryProvider.get();
  }
}
