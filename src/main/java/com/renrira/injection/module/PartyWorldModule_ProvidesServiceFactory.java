/*
 * Supplies PartyWorldService instances for Dagger. Each get call first pulls a
 * PartyWorldServiceImpl from the injected provider, then passes it through the module's
 * providesService method, so the implementation is always built before the module maps it to the
 * interface type.
 */
package com.renrira.injection.module;

import com.renrira.service.PartyWorldService;
import com.renrira.service.impl.PartyWorldServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartyWorldModule_ProvidesServiceFactory implements Factory<PartyWorldService> {
  private final PartyWorldModule module;

  private final Provider<PartyWorldServiceImpl> serviceProvider;

  public PartyWorldModule_ProvidesServiceFactory(
      PartyWorldModule module, Provider<PartyWorldServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PartyWorldService get() {
    // If providesService returns null, this call fails with a NullPointerException carrying the
    // message below, and the null never reaches whoever asked for the service.
    return Preconditions.checkNotNull(
        module.providesService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartyWorldService> create(
      PartyWorldModule module, Provider<PartyWorldServiceImpl> serviceProvider) {
    return new PartyWorldModule_ProvidesServiceFactory(module, serviceProvider);
  }
}
