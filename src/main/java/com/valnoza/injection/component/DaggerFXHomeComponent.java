/*
 * Wires the object graph for two activities and three fragments. Each screen receives a presenter,
 * and each presenter receives a lifecycle provider, a context and an FXHomeService. The
 * constructor runs initialize once to build a chain of providers and members injectors, and the
 * inject methods then only delegate to the matching injector. Context and lifecycle come from the
 * ActivityComponent given to the Builder and are fetched again through small adapter providers on
 * every request. The service is built from the repository factory, through the service
 * implementation's injector and factory, then through the module's provides method, and nothing in
 * this class caches a resolved object.
 */
package com.valnoza.injection.component;

import android.content.Context;

import com.base.injection.component.ActivityComponent;
import com.valnoza.data.repository.FXHomeRepository_Factory;
import com.valnoza.injection.module.FXHomeModule;
import com.valnoza.injection.module.FXHomeModule_ProvidesServiceFactory;
import com.valnoza.presenter.FXHomeDirectorInstructionsDetailsPresenter;
import com.valnoza.presenter.FXHomeDirectorInstructionsDetailsPresenter_Factory;
import com.valnoza.presenter.FXHomeDirectorInstructionsDetailsPresenter_MembersInjector;
import com.valnoza.presenter.FXHomeDirectorInstructionsPresenter;
import com.valnoza.presenter.FXHomeDirectorInstructionsPresenter_Factory;
import com.valnoza.presenter.FXHomeDirectorInstructionsPresenter_MembersInjector;
import com.valnoza.presenter.FXHomeDirectorSubmitInstructionPresenter;
import com.valnoza.presenter.FXHomeDirectorSubmitInstructionPresenter_Factory;
import com.valnoza.presenter.FXHomeDirectorSubmitInstructionPresenter_MembersInjector;
import com.valnoza.presenter.FXNotifyFragmentPresenter;
import com.valnoza.presenter.FXNotifyFragmentPresenter_Factory;
import com.valnoza.presenter.FXNotifyFragmentPresenter_MembersInjector;
import com.valnoza.presenter.UnitListPresenter;
import com.valnoza.presenter.UnitListPresenter_Factory;
import com.valnoza.presenter.UnitListPresenter_MembersInjector;
import com.valnoza.service.FXHomeService;
import com.valnoza.service.impl.FXHomeServiceImpl;
import com.valnoza.service.impl.FXHomeServiceImpl_Factory;
import com.valnoza.service.impl.FXHomeServiceImpl_MembersInjector;
import com.valnoza.ui.activity.FXHomeDirectorInstructionsDetailsActivity;
import com.valnoza.ui.activity.FXHomeDirectorInstructionsDetailsActivity_MembersInjector;
import com.valnoza.ui.activity.UnitListActivity;
import com.valnoza.ui.activity.UnitListActivity_MembersInjector;
import com.valnoza.ui.fragment.FXHomeDirectorInstructionsFragment;
import com.valnoza.ui.fragment.FXHomeDirectorInstructionsFragment_MembersInjector;
import com.valnoza.ui.fragment.FXHomeDirectorSubmitInstructionFragment;
import com.valnoza.ui.fragment.FXHomeDirectorSubmitInstructionFragment_MembersInjector;
import com.valnoza.ui.fragment.FXNotifyFragment;
import com.valnoza.ui.fragment.FXNotifyFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFXHomeComponent implements FXHomeComponent {
  /**
   * This adapter keeps a reference to the ActivityComponent, not a captured value, so every get()
   * asks that component again.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  /**
   * Supplies the repository dependency of an FXHomeServiceImpl from FXHomeRepository_Factory,
   * whose get() constructs a new repository on each call.
   */
  private MembersInjector<FXHomeServiceImpl> fXHomeServiceImplMembersInjector;

  private Provider<FXHomeServiceImpl> fXHomeServiceImplProvider;

  /**
   * The one service source handed to all four presenter injectors; each get() goes back through
   * the module and the implementation provider.
   */
  private Provider<FXHomeService> providesServiceProvider;

  private MembersInjector<FXNotifyFragmentPresenter> fXNotifyFragmentPresenterMembersInjector;

  private Provider<FXNotifyFragmentPresenter> fXNotifyFragmentPresenterProvider;

  private MembersInjector<FXNotifyFragment> fXNotifyFragmentMembersInjector;

  private MembersInjector<FXHomeDirectorInstructionsPresenter>
      fXHomeDirectorInstructionsPresenterMembersInjector;

  private Provider<FXHomeDirectorInstructionsPresenter> fXHomeDirectorInstructionsPresenterProvider;

  private MembersInjector<FXHomeDirectorInstructionsFragment>
      fXHomeDirectorInstructionsFragmentMembersInjector;

  private MembersInjector<FXHomeDirectorSubmitInstructionPresenter>
      fXHomeDirectorSubmitInstructionPresenterMembersInjector;

  private Provider<FXHomeDirectorSubmitInstructionPresenter>
      fXHomeDirectorSubmitInstructionPresenterProvider;

  private MembersInjector<FXHomeDirectorSubmitInstructionFragment>
      fXHomeDirectorSubmitInstructionFragmentMembersInjector;

  private MembersInjector<FXHomeDirectorInstructionsDetailsPresenter>
      fXHomeDirectorInstructionsDetailsPresenterMembersInjector;

  private Provider<FXHomeDirectorInstructionsDetailsPresenter>
      fXHomeDirectorInstructionsDetailsPresenterProvider;

  private MembersInjector<FXHomeDirectorInstructionsDetailsActivity>
      fXHomeDirectorInstructionsDetailsActivityMembersInjector;

  private MembersInjector<UnitListPresenter> unitListPresenterMembersInjector;

  private Provider<UnitListPresenter> unitListPresenterProvider;

  private MembersInjector<UnitListActivity> unitListActivityMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build(), which makes sure
   * activityComponent is non-null before initialize reads it.
   */
  private DaggerFXHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, because each create call is given providers built by
   * earlier statements. Moving a step above the ones it reads would hand it a field that is still
   * null. Each presenter block follows the same pattern: a members injector fed by lifecycle,
   * context and service, then a presenter provider over that injector, then the screen's injector
   * over that presenter provider.
   */
  private void initialize(final Builder builder) {

    // Reading builder.activityComponent here is safe from null only because build() has already
    // rejected a missing component.
    this.lifecycleProvider =
        new com_base_injection_component_ActivityComponent_lifecycleProvider(
            builder.activityComponent);

    this.contextProvider =
        new com_base_injection_component_ActivityComponent_context(builder.activityComponent);

    // The service implementation gets its repository injected into its members rather than passed
    // to its constructor, so its factory is built over this injector.
    this.fXHomeServiceImplMembersInjector =
        FXHomeServiceImpl_MembersInjector.create(FXHomeRepository_Factory.create());

    this.fXHomeServiceImplProvider =
        FXHomeServiceImpl_Factory.create(fXHomeServiceImplMembersInjector);

    // Uses the builder's module, which build() has already set to a new FXHomeModule if the caller
    // gave none.
    this.providesServiceProvider =
        FXHomeModule_ProvidesServiceFactory.create(builder.fXHomeModule, fXHomeServiceImplProvider);

    // The same three providers are reused by every presenter injector below, so all presenters
    // draw the service from one chain.
    this.fXNotifyFragmentPresenterMembersInjector =
        FXNotifyFragmentPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.fXNotifyFragmentPresenterProvider =
        FXNotifyFragmentPresenter_Factory.create(fXNotifyFragmentPresenterMembersInjector);

    // A screen's injector holds a presenter provider, not a presenter, so each injection resolves
    // the presenter at that moment.
    this.fXNotifyFragmentMembersInjector =
        FXNotifyFragment_MembersInjector.create(fXNotifyFragmentPresenterProvider);

    this.fXHomeDirectorInstructionsPresenterMembersInjector =
        FXHomeDirectorInstructionsPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.fXHomeDirectorInstructionsPresenterProvider =
        FXHomeDirectorInstructionsPresenter_Factory.create(
            fXHomeDirectorInstructionsPresenterMembersInjector);

    this.fXHomeDirectorInstructionsFragmentMembersInjector =
        FXHomeDirectorInstructionsFragment_MembersInjector.create(
            fXHomeDirectorInstructionsPresenterProvider);

    this.fXHomeDirectorSubmitInstructionPresenterMembersInjector =
        FXHomeDirectorSubmitInstructionPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.fXHomeDirectorSubmitInstructionPresenterProvider =
        FXHomeDirectorSubmitInstructionPresenter_Factory.create(
            fXHomeDirectorSubmitInstructionPresenterMembersInjector);

    this.fXHomeDirectorSubmitInstructionFragmentMembersInjector =
        FXHomeDirectorSubmitInstructionFragment_MembersInjector.create(
            fXHomeDirectorSubmitInstructionPresenterProvider);

    this.fXHomeDirectorInstructionsDetailsPresenterMembersInjector =
        FXHomeDirectorInstructionsDetailsPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.fXHomeDirectorInstructionsDetailsPresenterProvider =
        FXHomeDirectorInstructionsDetailsPresenter_Factory.create(
            fXHomeDirectorInstructionsDetailsPresenterMembersInjector);

    this.fXHomeDirectorInstructionsDetailsActivityMembersInjector =
        FXHomeDirectorInstructionsDetailsActivity_MembersInjector.create(
            fXHomeDirectorInstructionsDetailsPresenterProvider);

    this.unitListPresenterMembersInjector =
        UnitListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.unitListPresenterProvider =
        UnitListPresenter_Factory.create(unitListPresenterMembersInjector);

    this.unitListActivityMembersInjector =
        UnitListActivity_MembersInjector.create(unitListPresenterProvider);
  }

  /**
   * Fills the fragment's injected members; the presenter and its service are resolved during this
   * call, not when the component was built.
   */
  @Override
  public void inject(FXNotifyFragment fxNotifyFragment) {
    fXNotifyFragmentMembersInjector.injectMembers(fxNotifyFragment);
  }

  @Override
  public void inject(FXHomeDirectorInstructionsFragment fxHomeDirectorInstructionsFragment) {
    fXHomeDirectorInstructionsFragmentMembersInjector.injectMembers(
        fxHomeDirectorInstructionsFragment);
  }

  @Override
  public void inject(
      FXHomeDirectorSubmitInstructionFragment fxHomeDirectorSubmitInstructionFragment) {
    fXHomeDirectorSubmitInstructionFragmentMembersInjector.injectMembers(
        fxHomeDirectorSubmitInstructionFragment);
  }

  @Override
  public void inject(
      FXHomeDirectorInstructionsDetailsActivity fxHomeDirectorInstructionsDetailsActivity) {
    fXHomeDirectorInstructionsDetailsActivityMembersInjector.injectMembers(
        fxHomeDirectorInstructionsDetailsActivity);
  }

  /**
   * Each inject overload serves one concrete screen type; adding a screen needs a matching
   * injector field, a step in initialize and an overload here.
   */
  @Override
  public void inject(UnitListActivity unitListActivity) {
    unitListActivityMembersInjector.injectMembers(unitListActivity);
  }

  /**
   * Collects the two inputs of the component: the module is optional and the ActivityComponent is
   * required.
   */
  public static final class Builder {
    private FXHomeModule fXHomeModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * A missing module is filled in on the builder itself, so a later build() from the same
     * builder reuses that module instance. A missing ActivityComponent fails at once with an
     * IllegalStateException that names the type, before any wiring starts.
     */
    public FXHomeComponent build() {
      if (fXHomeModule == null) {
        this.fXHomeModule = new FXHomeModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFXHomeComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so in build() a null field can only mean
     * the setter was never called.
     */
    public Builder fXHomeModule(FXHomeModule fXHomeModule) {
      this.fXHomeModule = Preconditions.checkNotNull(fXHomeModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts ActivityComponent.lifecycleProvider() to the Provider interface that the presenter
   * injectors expect.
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
      // If the parent component returns null, this throws a NullPointerException with this message
      // instead of injecting null into a presenter.
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts ActivityComponent.context() to a Provider and asks the parent component again on every
   * get().
   */
  private static class com_base_injection_component_ActivityComponent_context
      implements Provider<Context> {
    private final ActivityComponent activityComponent;

    com_base_injection_component_ActivityComponent_context(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      // A null context from the parent component fails here with a NullPointerException rather
      // than reaching a presenter.
      return Preconditions.checkNotNull(
          activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
