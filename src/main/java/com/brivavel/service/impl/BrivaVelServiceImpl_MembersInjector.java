/*
 * Sets the repository on a BrivaVelServiceImpl that already exists, the kind of injector
 * BrivaVelServiceImpl_Factory takes to finish each instance it constructs.
 */
package com.brivavel.service.impl;

import com.brivavel.data.repository.BrivaVelRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the repository straight into the field, so brivaVelRepository must stay non-private
 * and visible from this package.
 */
public final class BrivaVelServiceImpl_MembersInjector
    implements MembersInjector<BrivaVelServiceImpl> {
  private final Provider<BrivaVelRepository> brivaVelRepositoryProvider;

  public BrivaVelServiceImpl_MembersInjector(
      Provider<BrivaVelRepository> brivaVelRepositoryProvider) {
    this.brivaVelRepositoryProvider = brivaVelRepositoryProvider;
  }

  public static MembersInjector<BrivaVelServiceImpl> create(
      Provider<BrivaVelRepository> brivaVelRepositoryProvider) {
    return new BrivaVelServiceImpl_MembersInjector(
        brivaVelRepositoryProvider);
  }

  @Override
  public void injectMembers(BrivaVelServiceImpl instance) {
    // Checked first so a null target fails with a clear message before the provider is asked for a
    // repository.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted on every call, so whether several services share one repository
    // depends only on how that provider is scoped.
    instance.brivaVelRepository = brivaVelRepositoryProvider.get();
  }
}
