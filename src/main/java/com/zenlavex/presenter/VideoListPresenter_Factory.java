/*
 * Dagger factory for VideoListPresenter. Each get creates a presenter with its no-argument
 * constructor and then fills its fields.
 */
package com.zenlavex.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {
  private final MembersInjector<VideoListPresenter> videoListPresenterMembersInjector;

  public VideoListPresenter_Factory(
      MembersInjector<VideoListPresenter> videoListPresenterMembersInjector) {
    this.videoListPresenterMembersInjector = videoListPresenterMembersInjector;
  }

  @Override
  public VideoListPresenter get() {
    // injectMembers runs the members injector on the new presenter and returns that same instance,
    // now with lifecycleProvider, context and mService set.
    return MembersInjectors.injectMembers(
        videoListPresenterMembersInjector, new VideoListPresenter());
  }

  public static Factory<VideoListPresenter> create(
      MembersInjector<VideoListPresenter> videoListPresenterMembersInjector) {
    return new VideoListPresenter_Factory(videoListPresenterMembersInjector);
  }
}
