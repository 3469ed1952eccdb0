/*
 * Dagger component that injects VideoPlayActivity and VideoListActivity. The Builder requires an
 * ActivityComponent and uses a default VideoPlayerModule when none is given. initialize wires a
 * chain of providers and injectors: each activity injector asks a presenter factory, which builds
 * a presenter and fills in the lifecycle provider, Context and VideoPlayerService. The service
 * comes from the module, fed a VideoPlayerServiceImpl whose members injector is given the
 * repository factory. No provider here caches, so each injection builds a new presenter and asks
 * the module for a service again.
 */
package com.zenlavex.injection.component;

import android.content.Context;

import com.base.injection.component.ActivityComponent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.zenlavex.data.repository.VideoPlayerRepository_Factory;
import com.zenlavex.injection.module.VideoPlayerModule;
import com.zenlavex.injection.module.VideoPlayerModule_ProvidesUserServiceFactory;
import com.zenlavex.presenter.VideoListPresenter;
import com.zenlavex.presenter.VideoListPresenter_Factory;
import com.zenlavex.presenter.VideoListPresenter_MembersInjector;
import com.zenlavex.presenter.VideoPlayerPresenter;
import com.zenlavex.presenter.VideoPlayerPresenter_Factory;
import com.zenlavex.presenter.VideoPlayerPresenter_MembersInjector;
import com.zenlavex.service.VideoPlayerService;
import com.zenlavex.service.impl.VideoPlayerServiceImpl;
import com.zenlavex.service.impl.VideoPlayerServiceImpl_Factory;
import com.zenlavex.service.impl.VideoPlayerServiceImpl_MembersInjector;
import com.zenlavex.ui.activity.VideoListActivity;
import com.zenlavex.ui.activity.VideoListActivity_MembersInjector;
import com.zenlavex.ui.activity.VideoPlayActivity;
import com.zenlavex.ui.activity.VideoPlayActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoPlayerComponent implements VideoPlayerComponent {
  private Provider<Context> contextProvider;
  private Provider<LifecycleProvider<?>> lifecycleProviderProvider;
  private Provider<VideoPlayerService> providesUserServiceProvider;
  private MembersInjector<VideoPlayerPresenter> videoPlayerPresenterMembersInjector;
  private Provider<VideoPlayerPresenter> videoPlayerPresenterProvider;
  private MembersInjector<VideoPlayActivity> videoPlayActivityMembersInjector;
  private MembersInjector<VideoListPresenter> videoListPresenterMembersInjector;
  private Provider<VideoListPresenter> videoListPresenterProvider;
  private MembersInjector<VideoListActivity> videoListActivityMembersInjector;
  private MembersInjector<VideoPlayerServiceImpl> videoPlayerServiceImplMembersInjector;
  private Provider<VideoPlayerServiceImpl> videoPlayerServiceImplProvider;

  /**
   * The constructor is private, so instances come only from Builder.build after its checks.
   */
  private DaggerVideoPlayerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider or injector below is passed ones assigned earlier, so the order matters; moving
   * a line above its inputs would pass a null field into the chain.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Both ActivityComponent adapters come first because both presenter injectors read them.
    this.lifecycleProviderProvider =
        new com_base_injection_component_ActivityComponent_lifecycleProvider(
            builder.activityComponent);
    this.contextProvider =
        new com_base_injection_component_ActivityComponent_context(builder.activityComponent);
    this.videoPlayerServiceImplMembersInjector =
        VideoPlayerServiceImpl_MembersInjector.create(VideoPlayerRepository_Factory.create());
    this.videoPlayerServiceImplProvider =
        VideoPlayerServiceImpl_Factory.create(videoPlayerServiceImplMembersInjector);
    // The module method is given the implementation provider, so it can return the service
    // interface bound to VideoPlayerServiceImpl.
    this.providesUserServiceProvider =
        VideoPlayerModule_ProvidesUserServiceFactory.create(
            builder.videoPlayerModule, videoPlayerServiceImplProvider);
    this.videoPlayerPresenterMembersInjector =
        VideoPlayerPresenter_MembersInjector.create(
            lifecycleProviderProvider, contextProvider, providesUserServiceProvider);
    this.videoPlayerPresenterProvider =
        VideoPlayerPresenter_Factory.create(videoPlayerPresenterMembersInjector);
    this.videoPlayActivityMembersInjector =
        VideoPlayActivity_MembersInjector.create(videoPlayerPresenterProvider);
    // The list presenter reuses the same three providers as the player presenter, so both get
    // their values from the same sources.
    this.videoListPresenterMembersInjector =
        VideoListPresenter_MembersInjector.create(
            lifecycleProviderProvider, contextProvider, providesUserServiceProvider);
    this.videoListPresenterProvider =
        VideoListPresenter_Factory.create(videoListPresenterMembersInjector);
    this.videoListActivityMembersInjector =
        VideoListActivity_MembersInjector.create(videoListPresenterProvider);
  }

  @Override
  public void inject(VideoPlayActivity activity) {
    // Builds a VideoPlayerPresenter through the whole chain and hands it to the activity's
    // injector.
    videoPlayActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VideoListActivity activity) {
    videoListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VideoPlayerModule videoPlayerModule;
    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * A missing module is created with its no-argument constructor, but a missing
     * ActivityComponent fails with IllegalStateException because nothing here can build one.
     */
    public VideoPlayerComponent build() {
      if (videoPlayerModule == null) {
        this.videoPlayerModule = new VideoPlayerModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoPlayerComponent(this);
    }

    public Builder videoPlayerModule(VideoPlayerModule videoPlayerModule) {
      // A null argument fails at once through checkNotNull, not later in build.
      this.videoPlayerModule = Preconditions.checkNotNull(videoPlayerModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts ActivityComponent.lifecycleProvider into a Provider. The parent method is called on
   * every get, so its current value is used each time.
   */
  private static class com_base_injection_component_ActivityComponent_lifecycleProvider
      implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    com_base_injection_component_ActivityComponent_lifecycleProvider(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      // A null from the parent component throws NullPointerException with this message.
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts ActivityComponent.context into a Provider. It is called on every get and rejects null
   * the same way.
   */
  private static class com_base_injection_component_ActivityComponent_context
      implements Provider<Context> {
    private final ActivityComponent activityComponent;

    com_base_injection_component_ActivityComponent_context(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
