/*
 * Dagger members injector for VideoListPresenter. It holds three providers and, on each injection,
 * writes their current values straight into the presenter's lifecycleProvider, context and
 * mService fields.
 */
package com.zenlavex.presenter;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.zenlavex.service.VideoPlayerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListPresenter_MembersInjector
    implements MembersInjector<VideoListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<VideoPlayerService> mServiceProvider;

  public VideoListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VideoPlayerService> mServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static MembersInjector<VideoListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VideoPlayerService> mServiceProvider) {
    return new VideoListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(VideoListPresenter instance) {
    // Fails at once on null so that no provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked in this order; if a later one throws, the fields set before it stay set.
    // The fields are assigned directly, so they must be visible from this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.mService = mServiceProvider.get();
  }
}
