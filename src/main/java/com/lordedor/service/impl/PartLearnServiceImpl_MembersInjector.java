/*
 * Fills a PartLearnServiceImpl's repository field from a Dagger Provider of LordeDorRepository
 * that is held from construction and queried once on each injectMembers call.
 */
package com.lordedor.service.impl;

import com.lordedor.data.repository.LordeDorRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartLearnServiceImpl_MembersInjector implements MembersInjector<PartLearnServiceImpl> {
  private final Provider<LordeDorRepository> repositoryProvider;

  public PartLearnServiceImpl_MembersInjector(Provider<LordeDorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PartLearnServiceImpl> create(Provider<LordeDorRepository> repositoryProvider) {
    return new PartLearnServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PartLearnServiceImpl instance) {
    // Null is rejected before the provider is queried, so no repository is requested for a call
    // that must fail.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The direct write requires the repository field to be accessible within this package.
    instance.repository = repositoryProvider.get();
  }

}
