/*
 * Adapts the module's providesService method to a Factory of FXHomeService: each get() takes an
 * implementation from the supplied provider and passes it through the module.
 */
package com.valnoza.injection.module;

import com.valnoza.service.FXHomeService;
import com.valnoza.service.impl.FXHomeServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FXHomeModule_ProvidesServiceFactory implements Factory<FXHomeService> {
  private final FXHomeModule module;

  private final Provider<FXHomeServiceImpl> serviceProvider;

  public FXHomeModule_ProvidesServiceFactory(
      FXHomeModule module, Provider<FXHomeServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FXHomeService get() {
    // Pulls from serviceProvider on every call, and a null result from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; both arguments are stored as given, without a null check.
   */
  public static Factory<FXHomeService> create(
      FXHomeModule module, Provider<FXHomeServiceImpl> serviceProvider) {
    return new FXHomeModule_ProvidesServiceFactory(module, serviceProvider);
  }
}
