/*
 * A Dagger members injector that sets the mRepository field of a VideoPlayerServiceImpl from a
 * provider. Each injectMembers call asks the provider again, so whether services share one
 * repository depends on that provider.
 */
package com.zenlavex.service.impl;

import com.zenlavex.data.repository.VideoPlayerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerServiceImpl_MembersInjector
    implements MembersInjector<VideoPlayerServiceImpl> {
  private final Provider<VideoPlayerRepository> mRepositoryProvider;

  public VideoPlayerServiceImpl_MembersInjector(
      Provider<VideoPlayerRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<VideoPlayerServiceImpl> create(
      Provider<VideoPlayerRepository> mRepositoryProvider) {
    return new VideoPlayerServiceImpl_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(VideoPlayerServiceImpl instance) {
    // A null target fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepository = mRepositoryProvider.get();
  }
}
