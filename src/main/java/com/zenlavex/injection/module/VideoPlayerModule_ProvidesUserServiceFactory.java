/*
 * Dagger factory for VideoPlayerService. Each get takes an implementation from serviceProvider and
 * passes it through the module's providesUserService.
 */
package com.zenlavex.injection.module;

import com.zenlavex.service.VideoPlayerService;
import com.zenlavex.service.impl.VideoPlayerServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerModule_ProvidesUserServiceFactory
    implements Factory<VideoPlayerService> {
  private final VideoPlayerModule module;
  private final Provider<VideoPlayerServiceImpl> serviceProvider;

  public VideoPlayerModule_ProvidesUserServiceFactory(
      VideoPlayerModule module, Provider<VideoPlayerServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VideoPlayerService get() {
    // The implementation is fetched before the module call; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesUserService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoPlayerService> create(
      VideoPlayerModule module, Provider<VideoPlayerServiceImpl> serviceProvider) {
    return new VideoPlayerModule_ProvidesUserServiceFactory(module, serviceProvider);
  }
}
