/*
 * Sets the repository field of a PartyWorldServiceImpl from a Dagger provider; the service factory
 * runs this on each service it creates.
 */
package com.renrira.service.impl;

import com.renrira.data.repository.PartyWorldRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartyWorldServiceImpl_MembersInjector implements MembersInjector<PartyWorldServiceImpl> {
  /**
   * The partWorld spelling matches the target field name, which injectMembers writes to directly.
   */
  private final Provider<PartyWorldRepository> partWorldRepositoryProvider;

  public PartyWorldServiceImpl_MembersInjector(
      Provider<PartyWorldRepository> partWorldRepositoryProvider) {
    this.partWorldRepositoryProvider = partWorldRepositoryProvider;
  }

  public static MembersInjector<PartyWorldServiceImpl> create(
      Provider<PartyWorldRepository> partWorldRepositoryProvider) {
    return new PartyWorldServiceImpl_MembersInjector(partWorldRepositoryProvider);
  }

  @Override
  public void injectMembers(PartyWorldServiceImpl instance) {
    // Null targets are rejected before the provider is asked for a repository.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.partWorldRepository = partWorldRepositoryProvider.get();
  }
}
