/*
 * Supplies an FxCadreService on each get call by taking an FxCadreServiceImpl from serviceProvider
 * and passing it to the module's providesService method. Both the module and the provider are
 * fixed at construction, so every call repeats both steps.
 */
package com.calnotra.fxcadrecenter.injection.module;

import com.calnotra.fxcadrecenter.service.FxCadreService;
import com.calnotra.fxcadrecenter.service.impl.FxCadreServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FxCadreModule_ProvidesServiceFactory implements Factory<FxCadreService> {
  private final FxCadreModule module;
  private final Provider<FxCadreServiceImpl> serviceProvider;

  public FxCadreModule_ProvidesServiceFactory(
      FxCadreModule module, Provider<FxCadreServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FxCadreService get() {
    // A null returned by providesService becomes a NullPointerException carrying this message, so
    // a null is never handed to the caller.
    return Preconditions.checkNotNull(
        module.providesService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FxCadreService> create(
      FxCadreModule module, Provider<FxCadreServiceImpl> serviceProvider) {
    return new FxCadreModule_ProvidesServiceFactory(module, serviceProvider);
  }
}
