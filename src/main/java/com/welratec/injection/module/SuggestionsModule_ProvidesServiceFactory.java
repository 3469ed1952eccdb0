/*
 * Supplies SuggestionsService to Dagger. Each get() call requests a SuggestionsServiceImpl from
 * the provider and passes it to the module's providesService. Nothing is stored here, so whether
 * instances are shared depends on the provider and its caller.
 */
package com.welratec.injection.module;

import com.welratec.service.SuggestionsService;
import com.welratec.service.impl.SuggestionsServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestionsModule_ProvidesServiceFactory implements Factory<SuggestionsService> {
  private final SuggestionsModule module;
  private final Provider<SuggestionsServiceImpl> serviceProvider;

  public SuggestionsModule_ProvidesServiceFactory(SuggestionsModule module,
      Provider<SuggestionsServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SuggestionsService get() {
    // If providesService returns null, this throws NullPointerException with the given message, so
    // the null never reaches an injection site.
    return Preconditions.checkNotNull(
        module.providesService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SuggestionsService> create(SuggestionsModule module,
      Provider<SuggestionsServiceImpl> serviceProvider) {
    return new SuggestionsModule_ProvidesServiceFactory(module, serviceProvider);
  }
}
