/*
 * Dagger component for one screen: it hands out the application Context through the given
 * AppComponent, the screen's Activity from ActivityModule and its LifecycleProvider from
 * LifecycleProviderModule. The builder must receive all three before build, and initialize then
 * wires one Provider per binding. Only the Activity provider is wrapped in DoubleCheck, so that
 * module is asked once and its first Activity is returned afterwards, while the other two are
 * fetched again on every call. Each provider turns a null result into a NullPointerException
 * carrying a message.
 */
package com.base.injection.component;

import android.app.Activity;
import android.content.Context;

import com.base.injection.module.ActivityModule;
import com.base.injection.module.LifecycleProviderModule;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent for one screen: its Activity (ActivityScope, kept after the first
 * get), its lifecycle provider, and the Context that AppComponent exposes.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Context> contextProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<LifecycleProvider<?>> provideLifecycleProvider;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Calls back into the AppComponent on every get, so the context comes from the parent
    // component's own binding.
    this.contextProvider = new AppComponentContextProvider(builder.appComponent);

    // DoubleCheck keeps the first Activity returned, matching this component's ActivityScope.
    this.provideActivityProvider =
        DoubleCheck.provider(new ActivityModuleProvideActivityProvider(builder.activityModule));

    // Not cached: each lifecycleProvider() call asks the module again.
    this.provideLifecycleProvider =
        new LifecycleProviderModuleProvideLifecycleProvider(builder.lifecycleProviderModule);
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  @Override
  public LifecycleProvider<?> lifecycleProvider() {
    return provideLifecycleProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private LifecycleProviderModule lifecycleProviderModule;

    private AppComponent appComponent;

    /**
     * Private, so builders come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * All three are required: the modules hold the screen's own objects, so none has a default.
     */
    public ActivityComponent build() {
      // The checks run in this order, so when several are missing the message names ActivityModule
      // first.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (lifecycleProviderModule == null) {
        throw new IllegalStateException(
            LifecycleProviderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module fails here immediately rather than at build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder lifecycleProviderModule(LifecycleProviderModule lifecycleProviderModule) {
      this.lifecycleProviderModule = Preconditions.checkNotNull(lifecycleProviderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    AppComponentContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // A null context from the AppComponent throws here instead of being handed out.
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityModuleProvideActivityProvider implements Provider<Activity> {
    private final ActivityModule module;

    ActivityModuleProvideActivityProvider(ActivityModule module) {
      this.module = module;
    }

    @Override
    public Activity get() {
      return Preconditions.checkNotNull(
          module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  private static class LifecycleProviderModuleProvideLifecycleProvider
      implements Provider<LifecycleProvider<?>> {
    private final LifecycleProviderModule module;

    LifecycleProviderModuleProvideLifecycleProvider(LifecycleProviderModule module) {
      this.module = module;
    }

    @Override
    public LifecycleProvider<?> get() {
      return Preconditions.checkNotNull(
          module.provideLifecycleProvider(),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
