/*
 * Turns the module's providesService method into a Dagger factory for FxTaskService. On each get,
 * it first takes an FxTaskServiceImpl from the provider, then passes it to the module, then
 * returns what the module gives back.
 */
package com.rallaria.injection.module;

import com.rallaria.service.FxTaskService;
import com.rallaria.service.impl.FxTaskServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FxTaskModule_ProvidesServiceFactory implements Factory<FxTaskService> {
  private final FxTaskModule module;

  private final Provider<FxTaskServiceImpl> serviceProvider;

  public FxTaskModule_ProvidesServiceFactory(FxTaskModule module,
      Provider<FxTaskServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FxTaskService get() {
    // A null result from providesService throws NullPointerException here, with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.providesService(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FxTaskService> create(FxTaskModule module,
      Provider<FxTaskServiceImpl> serviceProvider) {
    return new FxTaskModule_ProvidesServiceFactory(module, serviceProvider);
  }
}
