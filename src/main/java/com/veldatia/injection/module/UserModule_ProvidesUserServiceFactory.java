/*
 * Supplies UserService to Dagger. Each get() call asks the provider for a UserServiceImpl and
 * passes it to the module's providesUserService. Nothing is cached here, so whether instances are
 * shared depends on the provider and the caller.
 */
package com.veldatia.injection.module;

import com.veldatia.service.UserService;
import com.veldatia.service.impl.UserServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesUserServiceFactory implements Factory<UserService> {
  private final UserModule module;
  private final Provider<UserServiceImpl> serviceProvider;

  public UserModule_ProvidesUserServiceFactory(
      UserModule module, Provider<UserServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserService get() {
    // If the module returns null, this throws NullPointerException with this message, so the null
    // never reaches an injection site.
    return Preconditions.checkNotNull(
        module.providesUserService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(
      UserModule module, Provider<UserServiceImpl> serviceProvider) {
    return new UserModule_ProvidesUserServiceFactory(module, serviceProvider);
  }
}
