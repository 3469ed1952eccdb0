/*
 * A Dagger factory that builds a VideoPlayerServiceImpl with its no-argument constructor and then
 * fills its fields through the members injector it was given. Nothing is cached, so each get
 * returns a new instance.
 */
package com.zenlavex.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoPlayerServiceImpl_Factory implements Factory<VideoPlayerServiceImpl> {
  private final MembersInjector<VideoPlayerServiceImpl> videoPlayerServiceImplMembersInjector;

  public VideoPlayerServiceImpl_Factory(
      MembersInjector<VideoPlayerServiceImpl> videoPlayerServiceImplMembersInjector) {
    this.videoPlayerServiceImplMembersInjector = videoPlayerServiceImplMembersInjector;
  }

  @Override
  public VideoPlayerServiceImpl get() {
    // Construction runs before injection, so the constructor cannot yet see any injected field.
    return MembersInjectors.injectMembers(
        videoPlayerServiceImplMembersInjector, new VideoPlayerServiceImpl());
  }

  public static Factory<VideoPlayerServiceImpl> create(
      MembersInjector<VideoPlayerServiceImpl> videoPlayerServiceImplMembersInjector) {
    return new VideoPlayerServiceImpl_Factory(videoPlayerServiceImplMembersInjector);
  }
}
