/*
 * Supplies QuestionnaireService objects by taking a QuestionnaireServiceImpl from the stored
 * provider and passing it to the module's providesService method on each get call. The static
 * create method only wraps the constructor.
 */
package com.evrivex.injection.module;

import com.evrivex.service.QuestionnaireService;
import com.evrivex.service.impl.QuestionnaireServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionnaireModule_ProvidesServiceFactory implements Factory<QuestionnaireService> {
  private final QuestionnaireModule module;

  private final Provider<QuestionnaireServiceImpl> serviceProvider;

  public QuestionnaireModule_ProvidesServiceFactory(
      QuestionnaireModule module, Provider<QuestionnaireServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QuestionnaireService get() {
    // Each call asks serviceProvider for a value and hands it to module.providesService; a null
    // result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.providesService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionnaireService> create(
      QuestionnaireModule module, Provider<QuestionnaireServiceImpl> serviceProvider) {
    return new QuestionnaireModule_ProvidesServiceFactory(module, serviceProvider);
  }
}
