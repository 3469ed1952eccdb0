/*
 * Dagger factory for VideoPlayerPresenter. Each get call returns a new presenter, already
 * injected, so callers never see one with unset fields.
 */
package com.zenlavex.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoPlayerPresenter_Factory implements Factory<VideoPlayerPresenter> {
  private final MembersInjector<VideoPlayerPresenter> videoPlayerPresenterMembersInjector;

  public VideoPlayerPresenter_Factory(
      MembersInjector<VideoPlayerPresenter> videoPlayerPresenterMembersInjector) {
    this.videoPlayerPresenterMembersInjector = videoPlayerPresenterMembersInjector;
  }

  @Override
  public VideoPlayerPresenter get() {
    // The presenter is built with its no-argument constructor, then the members injector sets its
    // fields before injectMembers returns it.
    return MembersInjectors.injectMembers(
        videoPlayerPresenterMembersInjector, new VideoPlayerPresenter());
  }

  public static Factory<VideoPlayerPresenter> create(
      MembersInjector<VideoPlayerPresenter> videoPlayerPresenterMembersInjector) {
    return new VideoPlayerPresenter_Factory(videoPlayerPresenterMembersInjector);
  }
}
