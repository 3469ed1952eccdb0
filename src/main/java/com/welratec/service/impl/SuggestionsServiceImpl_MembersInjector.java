/*
 * Sets a SuggestionsServiceImpl's partPropagandaRepository field from a SuggestionsRepository
 * provider. SuggestionsServiceImpl_Factory applies it to each new service before handing it out.
 */
package com.welratec.service.impl;

import com.welratec.data.repository.SuggestionsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionsServiceImpl_MembersInjector
    implements MembersInjector<SuggestionsServiceImpl> {
  private final Provider<SuggestionsRepository> partPropagandaRepositoryProvider;

  public SuggestionsServiceImpl_MembersInjector(
      Provider<SuggestionsRepository> partPropagandaRepositoryProvider) {
    this.partPropagandaRepositoryProvider = partPropagandaRepositoryProvider;
  }

  public static MembersInjector<SuggestionsServiceImpl> create(
      Provider<SuggestionsRepository> partPropagandaRepositoryProvider) {
    return new SuggestionsServiceImpl_MembersInjector(partPropagandaRepositoryProvider);
  }

  @Override
  public void injectMembers(SuggestionsServiceImpl instance) {
    // A null target is rejected here with a clear message rather than failing on the field write
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called once per injection. If the provider is SuggestionsRepository_Factory, each service
    // gets its own new repository.
    instance.partPropagandaRepository = partPropagandaRepositoryProvider.get();
  }
}
