/*
 * Sets the repository field of an FXPartyServiceImpl from a stored FXPartyRepository provider.
 * FXPartyServiceImpl_Factory applies this right after constructing each instance.
 */
package com.valmevia.service.impl;

import com.valmevia.data.repository.FXPartyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FXPartyServiceImpl_MembersInjector
    implements MembersInjector<FXPartyServiceImpl> {
  private final Provider<FXPartyRepository> repositoryProvider;

  public FXPartyServiceImpl_MembersInjector(Provider<FXPartyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FXPartyServiceImpl> create(
      Provider<FXPartyRepository> repositoryProvider) {
    return new FXPartyServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FXPartyServiceImpl instance) {
    // A null target throws a NullPointerException before the repository provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field write, so repository cannot be private. The provider is queried once
    // per injected instance.
    instance.repository = repositoryProvider.get();
  }
}
