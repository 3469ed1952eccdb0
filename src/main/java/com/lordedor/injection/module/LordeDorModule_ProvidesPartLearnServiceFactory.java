/*
 * Supplies a PartLearnService by fetching a PartLearnServiceImpl from the stored provider and
 * passing it to the module's providesPartLearnService method. Construction only stores both
 * references, and each get call repeats the whole chain.
 */
package com.lordedor.injection.module;

import com.lordedor.service.PartLearnService;
import com.lordedor.service.impl.PartLearnServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LordeDorModule_ProvidesPartLearnServiceFactory
    implements Factory<PartLearnService> {
  private final LordeDorModule module;

  private final Provider<PartLearnServiceImpl> serviceProvider;

  public LordeDorModule_ProvidesPartLearnServiceFactory(
      LordeDorModule module, Provider<PartLearnServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PartLearnService get() {
    // If the module returns null, this raises NullPointerException with the message below, so
    // callers never receive a null PartLearnService.
    return Preconditions.checkNotNull(
        module.providesPartLearnService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartLearnService> create(
      LordeDorModule module, Provider<PartLearnServiceImpl> serviceProvider) {
    return new LordeDorModule_ProvidesPartLearnServiceFactory(module, serviceProvider);
  }
}
