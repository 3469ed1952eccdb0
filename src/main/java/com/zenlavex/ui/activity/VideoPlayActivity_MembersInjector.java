/*
 * Sets the mPresenter field of an existing VideoPlayActivity from a presenter provider. This works
 * the same way as the list activity's injector, but for the playback presenter type. Each
 * injection asks the provider for a presenter.
 */
package com.zenlavex.ui.activity;

import com.zenlavex.presenter.VideoPlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayActivity_MembersInjector
    implements MembersInjector<VideoPlayActivity> {
  private final Provider<VideoPlayerPresenter> mPresenterProvider;

  public VideoPlayActivity_MembersInjector(Provider<VideoPlayerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoPlayActivity> create(
      Provider<VideoPlayerPresenter> mPresenterProvider) {
    return new VideoPlayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayActivity instance) {
    // A null activity is rejected here, before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
