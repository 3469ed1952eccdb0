/*
 * Holds one members injector for each of the three cadre-centre screens. The Builder takes a
 * required ActivityComponent and an optional FxCadreModule. initialize then chains providers once:
 * repository to service implementation, then to the module's FxCadreService binding. That binding,
 * the lifecycle provider and the context feed one presenter factory per screen. Each inject call
 * only hands the screen to the injector stored for its type.
 */
package com.calnotra.fxcadrecenter.injection.component;

import android.content.Context;

import com.base.injection.component.ActivityComponent;
import com.calnotra.fxcadrecenter.data.repository.FxCadreRepository_Factory;
import com.calnotra.fxcadrecenter.injection.module.FxCadreModule;
import com.calnotra.fxcadrecenter.injection.module.FxCadreModule_ProvidesServiceFactory;
import com.calnotra.fxcadrecenter.presenter.CadreCenterPresenter_Factory;
import com.calnotra.fxcadrecenter.presenter.CadreCenterPresenter_MembersInjector;
import com.calnotra.fxcadrecenter.presenter.TestDetailPresenter_Factory;
import com.calnotra.fxcadrecenter.presenter.TestDetailPresenter_MembersInjector;
import com.calnotra.fxcadrecenter.presenter.TestListPresenter_Factory;
import com.calnotra.fxcadrecenter.presenter.TestListPresenter_MembersInjector;
import com.calnotra.fxcadrecenter.service.FxCadreService;
import com.calnotra.fxcadrecenter.service.impl.FxCadreServiceImpl;
import com.calnotra.fxcadrecenter.service.impl.FxCadreServiceImpl_Factory;
import com.calnotra.fxcadrecenter.service.impl.FxCadreServiceImpl_MembersInjector;
import com.calnotra.fxcadrecenter.ui.activity.TestListActivity;
import com.calnotra.fxcadrecenter.ui.activity.TestListActivity_MembersInjector;
import com.calnotra.fxcadrecenter.ui.activity.YearAssessActivity;
import com.calnotra.fxcadrecenter.ui.activity.YearAssessActivity_MembersInjector;
import com.calnotra.fxcadrecenter.ui.fragment.CadreCenterFragment;
import com.calnotra.fxcadrecenter.ui.fragment.CadreCenterFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the cadre-centre screens to their presenters (Dagger's generated shape); the lifecycle
 * and context bindings come from the ActivityComponent.
 */
public final class DaggerFxCadreComponent implements FxCadreComponent {
  /**
   * Built once in initialize and reused by every inject call for that screen type.
   */
  private MembersInjector<CadreCenterFragment> cadreCenterFragmentMembersInjector;

  private MembersInjector<YearAssessActivity> yearAssessActivityMembersInjector;

  private MembersInjector<TestListActivity> testListActivityMembersInjector;

  /**
   * Reached only through Builder.build(), after its checks.
   */
  private DaggerFxCadreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider takes the ones made before it, so the repository factory feeds
   * the service implementation, which feeds the module binding that all three presenters share.
   */
  private void initialize(final Builder builder) {
    // These two adapters read builder.activityComponent, which build() has already checked is set.
    Provider<LifecycleProvider<?>> lifecycleProvider =
        new com_base_injection_component_ActivityComponent_lifecycleProvider(builder.activityComponent);
    Provider<Context> contextProvider =
        new com_base_injection_component_ActivityComponent_context(builder.activityComponent);
    // The repository reaches FxCadreServiceImpl by member injection, and FxCadreRepository_Factory
    // makes a new repository on each get.
    MembersInjector<FxCadreServiceImpl> serviceImplMembersInjector =
        FxCadreServiceImpl_MembersInjector.create(FxCadreRepository_Factory.create());
    Provider<FxCadreServiceImpl> serviceImplProvider =
        FxCadreServiceImpl_Factory.create(serviceImplMembersInjector);
    // Takes the module instance and the implementation provider, so the module's method decides
    // which object serves as FxCadreService.
    Provider<FxCadreService> providesServiceProvider =
        FxCadreModule_ProvidesServiceFactory.create(builder.fxCadreModule, serviceImplProvider);
    // Each presenter factory receives the same three providers: lifecycle, context and service.
    this.cadreCenterFragmentMembersInjector = CadreCenterFragment_MembersInjector.create(
        CadreCenterPresenter_Factory.create(CadreCenterPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider)));
    this.yearAssessActivityMembersInjector = YearAssessActivity_MembersInjector.create(
        TestDetailPresenter_Factory.create(TestDetailPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider)));
    this.testListActivityMembersInjector = TestListActivity_MembersInjector.create(
        TestListPresenter_Factory.create(TestListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider)));
  }

  /**
   * Fills the fragment's injected members with the injector built in initialize.
   */
  @Override
  public void inject(CadreCenterFragment cadreCenterFragment) {
    cadreCenterFragmentMembersInjector.injectMembers(cadreCenterFragment);
  }

  @Override
  public void inject(YearAssessActivity yearAssessActivity) {
    yearAssessActivityMembersInjector.injectMembers(yearAssessActivity);
  }

  @Override
  public void inject(TestListActivity testListActivity) {
    testListActivityMembersInjector.injectMembers(testListActivity);
  }

  /**
   * Collects the two inputs; each setter returns the builder so calls can be chained.
   */
  public static final class Builder {
    private FxCadreModule fxCadreModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * A missing module is created with its no-argument constructor, while a missing
     * ActivityComponent stops the build with an IllegalStateException naming that type.
     */
    public FxCadreComponent build() {
      if (fxCadreModule == null) {
        this.fxCadreModule = new FxCadreModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFxCadreComponent(this);
    }

    /**
     * Passing null throws at once rather than at build time.
     */
    public Builder fxCadreModule(FxCadreModule fxCadreModule) {
      this.fxCadreModule = Preconditions.checkNotNull(fxCadreModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Asks the ActivityComponent again on every get, with no caching; a null answer throws
   * NullPointerException with the message below.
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
   * Works like the lifecycle adapter above, for the Context.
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
