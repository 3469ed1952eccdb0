/*
 * Supplies BrivaVelService by taking an instance from the BrivaVelServiceImpl provider and passing
 * it through BrivaVelModule.providesService on each get(); the component builds one of these per
 * component, bound to the builder's module.
 */
package com.brivavel.injection.module;

import com.brivavel.service.BrivaVelService;
import com.brivavel.service.impl.BrivaVelServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes BrivaVelServiceImpl as BrivaVelService through the module's provide method.
 */
public final class BrivaVelModule_ProvidesServiceFactory
    implements Factory<BrivaVelService> {
  private final BrivaVelModule module;

  private final Provider<BrivaVelServiceImpl> serviceProvider;

  public BrivaVelModule_ProvidesServiceFactory(
      BrivaVelModule module, Provider<BrivaVelServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BrivaVelService get() {
    // Nothing is cached: each call requests a new value from serviceProvider and runs the module
    // method again, and a null result from providesService throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrivaVelService> create(
      BrivaVelModule module, Provider<BrivaVelServiceImpl> serviceProvider) {
    return new BrivaVelModule_ProvidesServiceFactory(module, serviceProvider);
  }
}
