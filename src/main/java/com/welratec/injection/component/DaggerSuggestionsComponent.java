/*
 * Builds the object graph that fills SuggestionsActivity's injected members. The Builder collects
 * a required ActivityComponent and an optional SuggestionsModule. initialize chains the providers
 * once, at construction. Adapters over the ActivityComponent supply the lifecycle and the context,
 * and the repository factory feeds the service implementation, which the module turns into a
 * SuggestionsService. Those three providers feed the presenter's injector and factory, and the
 * presenter provider feeds the activity's injector, which inject runs.
 */
package com.welratec.injection.component;

import android.content.Context;

import com.base.injection.component.ActivityComponent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.welratec.data.repository.SuggestionsRepository_Factory;
import com.welratec.injection.module.SuggestionsModule;
import com.welratec.injection.module.SuggestionsModule_ProvidesServiceFactory;
import com.welratec.presenter.SuggestionsPresenter;
import com.welratec.presenter.SuggestionsPresenter_Factory;
import com.welratec.presenter.SuggestionsPresenter_MembersInjector;
import com.welratec.service.SuggestionsService;
import com.welratec.service.impl.SuggestionsServiceImpl;
import com.welratec.service.impl.SuggestionsServiceImpl_Factory;
import com.welratec.service.impl.SuggestionsServiceImpl_MembersInjector;
import com.welratec.ui.activity.SuggestionsActivity;
import com.welratec.ui.activity.SuggestionsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SuggestionsActivity to its presenter (Dagger's generated shape); the lifecycle and context
 * bindings come from the ActivityComponent.
 */
public final class DaggerSuggestionsComponent implements SuggestionsComponent {
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  private Provider<SuggestionsService> providesServiceProvider;

  private MembersInjector<SuggestionsActivity> suggestionsActivityMembersInjector;

  private DaggerSuggestionsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters, because each provider is built from ones created above it. The presenter's
   * injector needs the lifecycle, context and service providers to exist first.
   */
  private void initialize(final Builder builder) {
    this.lifecycleProvider =
        new com_base_injection_component_ActivityComponent_lifecycleProvider(
            builder.activityComponent);
    this.contextProvider =
        new com_base_injection_component_ActivityComponent_context(builder.activityComponent);
    // The service implementation receives its repository through field injection, so its factory
    // takes a members injector built on the repository factory.
    MembersInjector<SuggestionsServiceImpl> serviceImplMembersInjector =
        SuggestionsServiceImpl_MembersInjector.create(SuggestionsRepository_Factory.create());
    Provider<SuggestionsServiceImpl> serviceImplProvider =
        SuggestionsServiceImpl_Factory.create(serviceImplMembersInjector);
    this.providesServiceProvider =
        SuggestionsModule_ProvidesServiceFactory.create(builder.suggestionsModule, serviceImplProvider);
    MembersInjector<SuggestionsPresenter> presenterMembersInjector =
        SuggestionsPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    Provider<SuggestionsPresenter> presenterProvider =
        SuggestionsPresenter_Factory.create(presenterMembersInjector);
    this.suggestionsActivityMembersInjector =
        SuggestionsActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SuggestionsActivity activity) {
    suggestionsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SuggestionsModule suggestionsModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * A fresh SuggestionsModule is made when none was set. activityComponent has no default, so
     * build throws IllegalStateException naming ActivityComponent until it is set.
     */
    public SuggestionsComponent build() {
      if (suggestionsModule == null) {
        this.suggestionsModule = new SuggestionsModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSuggestionsComponent(this);
    }

    public Builder suggestionsModule(SuggestionsModule suggestionsModule) {
      // The setter rejects null, so build's null checks only catch a setter that was never called.
      this.suggestionsModule = Preconditions.checkNotNull(suggestionsModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts a component method to a Provider. Each get asks the ActivityComponent again and turns a
   * null answer into a NullPointerException with the given message, so a null lifecycle fails
   * where it is looked up.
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
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter for the context binding. Nothing is cached, so each get reads the
   * ActivityComponent's current answer.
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
