/*
 * Supplies an FXPartyService on each get() call by pulling an FXPartyServiceImpl from the held
 * provider and passing it to the module's providesService method, so the module decides which
 * object is returned for that service.
 */
package com.valmevia.injection.module;

import com.valmevia.service.FXPartyService;
import com.valmevia.service.impl.FXPartyServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FXPartyModule_ProvidesServiceFactory implements Factory<FXPartyService> {
  private final FXPartyModule module;
  private final Provider<FXPartyServiceImpl> serviceProvider;

  public FXPartyModule_ProvidesServiceFactory(
      FXPartyModule module, Provider<FXPartyServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FXPartyService get() {
    // A null from providesService is not returned; checkNotNull throws a NullPointerException
    // carrying this message instead.
    return Preconditions.checkNotNull(
        module.providesService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FXPartyService> create(
      FXPartyModule module, Provider<FXPartyServiceImpl> serviceProvider) {
    return new FXPartyModule_ProvidesServiceFactory(module, serviceProvider);
  }
}
