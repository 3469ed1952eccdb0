/*
 * Builds the provider graph for the questionnaire screens once, in initialize. It keeps only the
 * three member injectors that the inject methods call. Lifecycle and context come from the
 * ActivityComponent through two adapter providers. The service chain runs repository, service
 * impl, then the module's service binding, which feeds both presenter providers. The Builder must
 * be given an ActivityComponent before build().
 */
package com.evrivex.injection.component;

import android.content.Context;

import com.base.injection.component.ActivityComponent;
import com.evrivex.data.repository.QuestionnaireRepository_Factory;
import com.evrivex.injection.module.QuestionnaireModule;
import com.evrivex.injection.module.QuestionnaireModule_ProvidesServiceFactory;
import com.evrivex.presenter.QuestionnaireDetailsPresenter;
import com.evrivex.presenter.QuestionnaireDetailsPresenter_Factory;
import com.evrivex.presenter.QuestionnaireDetailsPresenter_MembersInjector;
import com.evrivex.presenter.QuestionnairePresenter;
import com.evrivex.presenter.QuestionnairePresenter_Factory;
import com.evrivex.presenter.QuestionnairePresenter_MembersInjector;
import com.evrivex.service.QuestionnaireService;
import com.evrivex.service.impl.QuestionnaireServiceImpl;
import com.evrivex.service.impl.QuestionnaireServiceImpl_Factory;
import com.evrivex.service.impl.QuestionnaireServiceImpl_MembersInjector;
import com.evrivex.ui.activity.QuestionnaireDetailsActivity;
import com.evrivex.ui.activity.QuestionnaireDetailsActivity_MembersInjector;
import com.evrivex.ui.activity.QuestionnaireListActivity;
import com.evrivex.ui.activity.QuestionnaireListActivity_MembersInjector;
import com.evrivex.ui.fragment.QuestionnaireFragment;
import com.evrivex.ui.fragment.QuestionnaireFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the questionnaire screens to their presenters (Dagger's generated shape); the lifecycle
 * and context bindings come from the ActivityComponent.
 */
public final class DaggerQuestionnaireComponent implements QuestionnaireComponent {
  /**
   * The fragment and the list activity draw on the same QuestionnairePresenter provider; the
   * details activity uses its own.
   */
  private MembersInjector<QuestionnaireFragment> questionnaireFragmentMembersInjector;

  private MembersInjector<QuestionnaireListActivity> questionnaireListActivityMembersInjector;

  private MembersInjector<QuestionnaireDetailsActivity> questionnaireDetailsActivityMembersInjector;

  /**
   * Only build() calls this, after its checks, so builder.activityComponent is non-null here.
   */
  private DaggerQuestionnaireComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These providers wrap the ActivityComponent rather than reading it now. lifecycleProvider()
    // and context() are therefore called at each get().
    Provider<LifecycleProvider<?>> lifecycleProvider =
        new com_base_injection_component_ActivityComponent_lifecycleProvider(builder.activityComponent);
    Provider<Context> contextProvider =
        new com_base_injection_component_ActivityComponent_context(builder.activityComponent);
    // QuestionnaireRepository_Factory.get() returns a new repository on every call.
    MembersInjector<QuestionnaireServiceImpl> serviceImplMembersInjector =
        QuestionnaireServiceImpl_MembersInjector.create(QuestionnaireRepository_Factory.create());
    Provider<QuestionnaireServiceImpl> serviceImplProvider =
        QuestionnaireServiceImpl_Factory.create(serviceImplMembersInjector);
    // builder.questionnaireModule is non-null here because build() creates one when none was set.
    Provider<QuestionnaireService> providesServiceProvider =
        QuestionnaireModule_ProvidesServiceFactory.create(builder.questionnaireModule, serviceImplProvider);
    // Both presenter providers take the same three dependencies in the same order and differ only
    // in the presenter type they build.
    Provider<QuestionnairePresenter> questionnairePresenterProvider =
        QuestionnairePresenter_Factory.create(QuestionnairePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider));
    Provider<QuestionnaireDetailsPresenter> detailsPresenterProvider =
        QuestionnaireDetailsPresenter_Factory.create(QuestionnaireDetailsPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider));
    // The three injector fields are the only state the component keeps; the local providers live
    // on only inside them.
    this.questionnaireFragmentMembersInjector =
        QuestionnaireFragment_MembersInjector.create(questionnairePresenterProvider);
    this.questionnaireListActivityMembersInjector =
        QuestionnaireListActivity_MembersInjector.create(questionnairePresenterProvider);
    this.questionnaireDetailsActivityMembersInjector =
        QuestionnaireDetailsActivity_MembersInjector.create(detailsPresenterProvider);
  }

  @Override
  public void inject(QuestionnaireFragment fragment) {
    questionnaireFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(QuestionnaireListActivity activity) {
    questionnaireListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(QuestionnaireDetailsActivity activity) {
    questionnaireDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private QuestionnaireModule questionnaireModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * The module may be left unset and is then created here. A missing ActivityComponent fails at
     * build rather than at the first injection.
     */
    public QuestionnaireComponent build() {
      if (questionnaireModule == null) {
        this.questionnaireModule = new QuestionnaireModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionnaireComponent(this);
    }

    public Builder questionnaireModule(QuestionnaireModule questionnaireModule) {
      // checkNotNull makes a null argument throw at the setter instead of silently leaving the
      // default module.
      this.questionnaireModule = Preconditions.checkNotNull(questionnaireModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapter that calls activityComponent.lifecycleProvider() on every get(). A null result throws
   * NullPointerException with the given message before it can reach a presenter.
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
   * The same adapter for the component's context().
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
