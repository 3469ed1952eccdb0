/*
 * Sets the mPresenter field of an existing VideoListActivity from a presenter provider. The
 * activity is created elsewhere, and this class only fills the field when injectMembers is called.
 * A new provider lookup happens on every call.
 */
package com.zenlavex.ui.activity;

import com.zenlavex.presenter.VideoListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListActivity_MembersInjector
    implements MembersInjector<VideoListActivity> {
  private final Provider<VideoListPresenter> mPresenterProvider;

  public VideoListActivity_MembersInjector(Provider<VideoListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoListActivity> create(
      Provider<VideoListPresenter> mPresenterProvider) {
    return new VideoListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoListActivity instance) {
    // A null activity throws here, so the provider is never consulted for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
