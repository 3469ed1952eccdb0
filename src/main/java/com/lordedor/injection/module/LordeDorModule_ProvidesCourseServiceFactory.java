/*
 * Supplies a CourseService by fetching a CourseServiceImpl from the stored provider and passing it
 * to the module's providesCourseService method. Construction only stores both references, and each
 * get call repeats the whole chain.
 */
package com.lordedor.injection.module;

import com.lordedor.service.CourseService;
import com.lordedor.service.impl.CourseServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LordeDorModule_ProvidesCourseServiceFactory
    implements Factory<CourseService> {
  private final LordeDorModule module;

  private final Provider<CourseServiceImpl> serviceProvider;

  public LordeDorModule_ProvidesCourseServiceFactory(
      LordeDorModule module, Provider<CourseServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CourseService get() {
    // If the module returns null, this raises NullPointerException with the message below, so
    // callers never receive a null CourseService.
    return Preconditions.checkNotNull(
        module.providesCourseService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseService> create(
      LordeDorModule module, Provider<CourseServiceImpl> serviceProvider) {
    return new LordeDorModule_ProvidesCourseServiceFactory(module, serviceProvider);
  }
}
