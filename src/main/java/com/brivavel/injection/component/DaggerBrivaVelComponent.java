/*
 * Wires a Builder-supplied ActivityComponent and BrivaVelModule into providers and members
 * injectors, then fills eight screen types through the inject methods. The graph is built once, in
 * the constructor, by initialize. Lifecycle and context come from the ActivityComponent, and the
 * service comes from the module, which wraps a BrivaVelServiceImpl. Four presenter types each
 * receive those same three values. Nothing is cached here, so a presenter is built anew on each
 * provider call, and lifecycle, context and service are requested again every time a presenter is
 * injected.
 */
package com.brivavel.injection.component;

import android.content.Context;

import com.base.injection.component.ActivityComponent;
import com.brivavel.data.repository.BrivaVelRepository_Factory;
import com.brivavel.injection.module.BrivaVelModule;
import com.brivavel.injection.module.BrivaVelModule_ProvidesServiceFactory;
import com.brivavel.presenter.FxDynamicPresenter;
import com.brivavel.presenter.FxDynamicPresenter_Factory;
import com.brivavel.presenter.FxDynamicPresenter_MembersInjector;
import com.brivavel.presenter.InformationDetailsPresenter;
import com.brivavel.presenter.InformationDetailsPresenter_Factory;
import com.brivavel.presenter.InformationDetailsPresenter_MembersInjector;
import com.brivavel.presenter.BrivaVelPresenter;
import com.brivavel.presenter.BrivaVelPresenter_Factory;
import com.brivavel.presenter.BrivaVelPresenter_MembersInjector;
import com.brivavel.presenter.WebInformationDetailsPresenter;
import com.brivavel.presenter.WebInformationDetailsPresenter_Factory;
import com.brivavel.presenter.WebInformationDetailsPresenter_MembersInjector;
import com.brivavel.service.BrivaVelService;
import com.brivavel.service.impl.BrivaVelServiceImpl;
import com.brivavel.service.impl.BrivaVelServiceImpl_Factory;
import com.brivavel.service.impl.BrivaVelServiceImpl_MembersInjector;
import com.brivavel.ui.activity.BannerListActivity;
import com.brivavel.ui.activity.BannerListActivity_MembersInjector;
import com.brivavel.ui.activity.BasicLevelListActivity;
import com.brivavel.ui.activity.BasicLevelListActivity_MembersInjector;
import com.brivavel.ui.activity.InformationDetailsActivity;
import com.brivavel.ui.activity.InformationDetailsActivity_MembersInjector;
import com.brivavel.ui.activity.LeaderAssignListActivity;
import com.brivavel.ui.activity.LeaderAssignListActivity_MembersInjector;
import com.brivavel.ui.activity.WebInformationDetailsActivity;
import com.brivavel.ui.activity.WebInformationDetailsActivity_MembersInjector;
import com.brivavel.ui.fragment.FxXGDynamicFragment;
import com.brivavel.ui.fragment.FxXGDynamicFragment_MembersInjector;
import com.brivavel.ui.fragment.BrivaVelFragment;
import com.brivavel.ui.fragment.BrivaVelFragment_MembersInjector;
import com.brivavel.ui.fragment.TianJinDynamicFragment;
import com.brivavel.ui.fragment.TianJinDynamicFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBrivaVelComponent implements BrivaVelComponent {
  private MembersInjector<BrivaVelServiceImpl> brivaVelServiceImplMembersInjector;

  private Provider<BrivaVelServiceImpl> brivaVelServiceImplProvider;

  /**
   * Module-backed service provider shared by all four presenter injectors; each get() asks
   * brivaVelServiceImplProvider for an instance and hands it to BrivaVelModule.providesService.
   */
  private Provider<BrivaVelService> providesServiceProvider;

  /**
   * Adapter over ActivityComponent.lifecycleProvider(), shared by all four presenter injectors
   * alongside contextProvider.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<BrivaVelPresenter> brivaVelPresenterMembersInjector;

  private Provider<BrivaVelPresenter> brivaVelPresenterProvider;

  private MembersInjector<BrivaVelFragment> brivaVelFragmentMembersInjector;

  private MembersInjector<TianJinDynamicFragment> tianJinDynamicFragmentMembersInjector;

  private MembersInjector<InformationDetailsPresenter> informationDetailsPresenterMembersInjector;

  private Provider<InformationDetailsPresenter> informationDetailsPresenterProvider;

  private MembersInjector<InformationDetailsActivity> informationDetailsActivityMembersInjector;

  private MembersInjector<WebInformationDetailsPresenter>
      webInformationDetailsPresenterMembersInjector;

  private Provider<WebInformationDetailsPresenter> webInformationDetailsPresenterProvider;

  private MembersInjector<WebInformationDetailsActivity>
      webInformationDetailsActivityMembersInjector;

  private MembersInjector<FxDynamicPresenter> fxDynamicPresenterMembersInjector;

  private Provider<FxDynamicPresenter> fxDynamicPresenterProvider;

  private MembersInjector<FxXGDynamicFragment> fxXGDynamicFragmentMembersInjector;

  private MembersInjector<BasicLevelListActivity> basicLevelListActivityMembersInjector;

  private MembersInjector<LeaderAssignListActivity> leaderAssignListActivityMembersInjector;

  private MembersInjector<BannerListActivity> bannerListActivityMembersInjector;

  /**
   * Private so the only way in is builder().build(), which has already rejected a missing
   * ActivityComponent and filled in a default module.
   */
  private DaggerBrivaVelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every create call receives the current field values, so a provider must be
   * assigned before any injector or factory that takes it; moving a line below its consumer would
   * pass null into that consumer's create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Neither adapter calls the ActivityComponent here; both query it lazily on each get(), so a
    // bad value from it shows up only when a presenter is injected.
    this.lifecycleProvider =
        new ActivityComponentLifecycleProvider(builder.activityComponent);

    this.contextProvider = new ActivityComponentContextProvider(builder.activityComponent);

    // The service chain is built bottom-up: the repository factory feeds the service injector,
    // then the service factory, then the module method that exposes it as BrivaVelService.
    this.brivaVelServiceImplMembersInjector =
        BrivaVelServiceImpl_MembersInjector.create(BrivaVelRepository_Factory.create());

    this.brivaVelServiceImplProvider =
        BrivaVelServiceImpl_Factory.create(brivaVelServiceImplMembersInjector);

    // builder.brivaVelModule is non-null here because build() substitutes a new BrivaVelModule
    // when none was set.
    this.providesServiceProvider =
        BrivaVelModule_ProvidesServiceFactory.create(
            builder.brivaVelModule, brivaVelServiceImplProvider);

    // Every presenter injector below gets these same three providers; only the presenter type and
    // the screens that use it differ.
    this.brivaVelPresenterMembersInjector =
        BrivaVelPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    // Each get() on this factory makes a new BrivaVelPresenter and runs the injector above on it.
    this.brivaVelPresenterProvider =
        BrivaVelPresenter_Factory.create(brivaVelPresenterMembersInjector);

    // BrivaVelFragment and TianJinDynamicFragment share one presenter provider, but each
    // injection still gets its own BrivaVelPresenter.
    this.brivaVelFragmentMembersInjector =
        BrivaVelFragment_MembersInjector.create(brivaVelPresenterProvider);

    this.tianJinDynamicFragmentMembersInjector =
        TianJinDynamicFragment_MembersInjector.create(brivaVelPresenterProvider);

    this.informationDetailsPresenterMembersInjector =
        InformationDetailsPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.informationDetailsPresenterProvider =
        InformationDetailsPresenter_Factory.create(informationDetailsPresenterMembersInjector);

    this.informationDetailsActivityMembersInjector =
        InformationDetailsActivity_MembersInjector.create(informationDetailsPresenterProvider);

    this.webInformationDetailsPresenterMembersInjector =
        WebInformationDetailsPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.webInformationDetailsPresenterProvider =
        WebInformationDetailsPresenter_Factory.create(webInformationDetailsPresenterMembersInjector);

    this.webInformationDetailsActivityMembersInjector =
        WebInformationDetailsActivity_MembersInjector.create(webInformationDetailsPresenterProvider);

    this.fxDynamicPresenterMembersInjector =
        FxDynamicPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.fxDynamicPresenterProvider =
        FxDynamicPresenter_Factory.create(fxDynamicPresenterMembersInjector);

    // fxDynamicPresenterProvider is shared by four injectors: FxXGDynamicFragment,
    // BasicLevelListActivity, LeaderAssignListActivity and BannerListActivity all use the same
    // presenter type.
    this.fxXGDynamicFragmentMembersInjector =
        FxXGDynamicFragment_MembersInjector.create(fxDynamicPresenterProvider);

    this.basicLevelListActivityMembersInjector =
        BasicLevelListActivity_MembersInjector.create(fxDynamicPresenterProvider);

    this.leaderAssignListActivityMembersInjector =
        LeaderAssignListActivity_MembersInjector.create(fxDynamicPresenterProvider);

    this.bannerListActivityMembersInjector =
        BannerListActivity_MembersInjector.create(fxDynamicPresenterProvider);
  }

  /**
   * Each inject method only forwards to the injector prepared in initialize; the component holds
   * no per-call state, so calling inject again on the same target repeats the whole injection.
   */
  @Override
  public void inject(BrivaVelFragment brivaVelFragment) {
    brivaVelFragmentMembersInjector.injectMembers(brivaVelFragment);
  }

  @Override
  public void inject(TianJinDynamicFragment tianJinDynamicFragment) {
    tianJinDynamicFragmentMembersInjector.injectMembers(tianJinDynamicFragment);
  }

  @Override
  public void inject(InformationDetailsActivity informationDetailsActivity) {
    informationDetailsActivityMembersInjector.injectMembers(informationDetailsActivity);
  }

  @Override
  public void inject(WebInformationDetailsActivity webInformationDetailsActivity) {
    webInformationDetailsActivityMembersInjector.injectMembers(webInformationDetailsActivity);
  }

  @Override
  public void inject(FxXGDynamicFragment fxXGDynamicFragment) {
    fxXGDynamicFragmentMembersInjector.injectMembers(fxXGDynamicFragment);
  }

  @Override
  public void inject(BasicLevelListActivity basicLevelListActivity) {
    basicLevelListActivityMembersInjector.injectMembers(basicLevelListActivity);
  }

  @Override
  public void inject(LeaderAssignListActivity leaderAssignListActivity) {
    leaderAssignListActivityMembersInjector.injectMembers(leaderAssignListActivity);
  }

  @Override
  public void inject(BannerListActivity bannerListActivity) {
    bannerListActivityMembersInjector.injectMembers(bannerListActivity);
  }

  /**
   * The module is optional and defaults to a new BrivaVelModule; ActivityComponent is
   * mandatory.
   */
  public static final class Builder {
    /**
     * Stays null until set; build() then replaces null with a new BrivaVelModule.
     */
    private BrivaVelModule brivaVelModule;

    /**
     * Required: build() throws IllegalStateException if this is still null.
     */
    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Example: builder().activityComponent(ac).build() yields a component with a default module,
     * while builder().build() throws IllegalStateException whose message starts with
     * ActivityComponent's canonical class name.
     */
    public BrivaVelComponent build() {
      if (brivaVelModule == null) {
        this.brivaVelModule = new BrivaVelModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrivaVelComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once through checkNotNull; it does not fall
     * back to the default module that build() would supply.
     */
    public Builder brivaVelModule(BrivaVelModule brivaVelModule) {
      this.brivaVelModule = Preconditions.checkNotNull(brivaVelModule);
      return this;
    }

    /**
     * Null is rejected here with NullPointerException, so build() can only fail when this setter
     * was never called.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Queries the ActivityComponent on every get() instead of caching the result, so presenters
   * receive whatever it returns at injection time.
   */
  private static class ActivityComponentLifecycleProvider implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    ActivityComponentLifecycleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      // A null from ActivityComponent.lifecycleProvider() becomes a NullPointerException with this
      // message, thrown while a presenter's injectMembers is running.
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityComponentContextProvider implements Provider<Context> {
    private final ActivityComponent activityComponent;

    ActivityComponentContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      // Same null rule as the lifecycle adapter: a null context from the ActivityComponent stops
      // injection with NullPointerException.
      return Preconditions.checkNotNull(
          activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
