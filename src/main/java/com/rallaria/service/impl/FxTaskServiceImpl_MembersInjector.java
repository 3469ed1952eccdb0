/*
 * Assigns the repository field of a FxTaskServiceImpl from a provider given at construction. The
 * service factory injects right after construction, so the repository is not available inside the
 * constructor.
 */
package com.rallaria.service.impl;

import com.rallaria.data.repository.FxTaskRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskServiceImpl_MembersInjector implements MembersInjector<FxTaskServiceImpl> {
  private final Provider<FxTaskRepository> repositoryProvider;

  public FxTaskServiceImpl_MembersInjector(Provider<FxTaskRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FxTaskServiceImpl> create(
      Provider<FxTaskRepository> repositoryProvider) {
    return new FxTaskServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FxTaskServiceImpl instance) {
    // A null target is rejected with an explicit message before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried per injection, so services share a repository only if the provider
    // returns a shared instance.
    instance.repository = repositoryProvider.get();
  }
}
