/*
 * Builds and holds the dependency graph for the FX task screens with Dagger: a Builder takes an
 * ActivityComponent and an optional FxTaskModule, initialize wires every provider and injector
 * once, and each inject method hands an activity or fragment to the injector built for it. Every
 * presenter injector draws on the same three providers: a lifecycle and a Context, both read from
 * the ActivityComponent, and an FxTaskService obtained through FxTaskModule from an
 * FxTaskServiceImpl whose repository comes from FxTaskRepository_Factory. Screen injectors hold
 * presenter providers, not presenters, and initialize calls get on none of them. A caller must go
 * through builder(), set the activity component and call build before any inject call.
 */
package com.rallaria.injection.component;

import android.content.Context;

import com.base.injection.component.ActivityComponent;
import com.rallaria.data.repository.FxTaskRepository_Factory;
import com.rallaria.injection.module.FxTaskModule;
import com.rallaria.injection.module.FxTaskModule_ProvidesServiceFactory;
import com.rallaria.presenter.DeptYearTargetItemPresenter;
import com.rallaria.presenter.DeptYearTargetItemPresenter_Factory;
import com.rallaria.presenter.DeptYearTargetItemPresenter_MembersInjector;
import com.rallaria.presenter.DeptYearTargetSearchPresenter;
import com.rallaria.presenter.DeptYearTargetSearchPresenter_Factory;
import com.rallaria.presenter.DeptYearTargetSearchPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskCheckMorePresenter;
import com.rallaria.presenter.FxTaskCheckMorePresenter_Factory;
import com.rallaria.presenter.FxTaskCheckMorePresenter_MembersInjector;
import com.rallaria.presenter.FxTaskCheckPresenter;
import com.rallaria.presenter.FxTaskCheckPresenter_Factory;
import com.rallaria.presenter.FxTaskCheckPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskCountyMainPresenter;
import com.rallaria.presenter.FxTaskCountyMainPresenter_Factory;
import com.rallaria.presenter.FxTaskCountyMainPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskCountyManagerPresenter;
import com.rallaria.presenter.FxTaskCountyManagerPresenter_Factory;
import com.rallaria.presenter.FxTaskCountyManagerPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskCountyTaskPresenter;
import com.rallaria.presenter.FxTaskCountyTaskPresenter_Factory;
import com.rallaria.presenter.FxTaskCountyTaskPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskCountyTestPresenter;
import com.rallaria.presenter.FxTaskCountyTestPresenter_Factory;
import com.rallaria.presenter.FxTaskCountyTestPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskMainDepartmentCommentPresenter;
import com.rallaria.presenter.FxTaskMainDepartmentCommentPresenter_Factory;
import com.rallaria.presenter.FxTaskMainDepartmentCommentPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskMainDepartmentDetailPresenter;
import com.rallaria.presenter.FxTaskMainDepartmentDetailPresenter_Factory;
import com.rallaria.presenter.FxTaskMainDepartmentDetailPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskMainDepartmentListPresenter;
import com.rallaria.presenter.FxTaskMainDepartmentListPresenter_Factory;
import com.rallaria.presenter.FxTaskMainDepartmentListPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskMainThreeTargetPresenter;
import com.rallaria.presenter.FxTaskMainThreeTargetPresenter_Factory;
import com.rallaria.presenter.FxTaskMainThreeTargetPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskManagerDepartmentListPresenter;
import com.rallaria.presenter.FxTaskManagerDepartmentListPresenter_Factory;
import com.rallaria.presenter.FxTaskManagerDepartmentListPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskManagerDepartmentUnitDetailPresenter;
import com.rallaria.presenter.FxTaskManagerDepartmentUnitDetailPresenter_Factory;
import com.rallaria.presenter.FxTaskManagerDepartmentUnitDetailPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskManagerDepartmentUnitListPresenter;
import com.rallaria.presenter.FxTaskManagerDepartmentUnitListPresenter_Factory;
import com.rallaria.presenter.FxTaskManagerDepartmentUnitListPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskManagerPresenter;
import com.rallaria.presenter.FxTaskManagerPresenter_Factory;
import com.rallaria.presenter.FxTaskManagerPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskSuperviseDepartmentDetailPresenter;
import com.rallaria.presenter.FxTaskSuperviseDepartmentDetailPresenter_Factory;
import com.rallaria.presenter.FxTaskSuperviseDepartmentDetailPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskSuperviseDepartmentItemPresenter;
import com.rallaria.presenter.FxTaskSuperviseDepartmentItemPresenter_Factory;
import com.rallaria.presenter.FxTaskSuperviseDepartmentItemPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskSuperviseDepartmentListPresenter;
import com.rallaria.presenter.FxTaskSuperviseDepartmentListPresenter_Factory;
import com.rallaria.presenter.FxTaskSuperviseDepartmentListPresenter_MembersInjector;
import com.rallaria.presenter.FxTaskSupervisePresenter;
import com.rallaria.presenter.FxTaskSupervisePresenter_Factory;
import com.rallaria.presenter.FxTaskSupervisePresenter_MembersInjector;
import com.rallaria.service.FxTaskService;
import com.rallaria.service.impl.FxTaskServiceImpl;
import com.rallaria.service.impl.FxTaskServiceImpl_Factory;
import com.rallaria.service.impl.FxTaskServiceImpl_MembersInjector;
import com.rallaria.ui.activity.DeptYearTargetListActivity;
import com.rallaria.ui.activity.DeptYearTargetSearchActivity;
import com.rallaria.ui.activity.DeptYearTargetSearchActivity_MembersInjector;
import com.rallaria.ui.activity.FxTaskCheckMoreActivity;
import com.rallaria.ui.activity.FxTaskCheckMoreActivity_MembersInjector;
import com.rallaria.ui.activity.FxTaskCountyActivity;
import com.rallaria.ui.activity.FxTaskManagerDepartmentListActivity;
import com.rallaria.ui.activity.FxTaskManagerDepartmentListActivity_MembersInjector;
import com.rallaria.ui.activity.FxTaskManagerDepartmentUnitDetailActivity;
import com.rallaria.ui.activity.FxTaskManagerDepartmentUnitDetailActivity_MembersInjector;
import com.rallaria.ui.activity.FxTaskManagerDepartmentUnitListActivity;
import com.rallaria.ui.activity.FxTaskManagerDepartmentUnitListActivity_MembersInjector;
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentDetailActivity;
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentDetailActivity_MembersInjector;
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentItemActivity;
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentItemActivity_MembersInjector;
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentListActivity;
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentListActivity_MembersInjector;
import com.rallaria.ui.activity.county.FxTaskMainDepartmentCommentActivity;
import com.rallaria.ui.activity.county.FxTaskMainDepartmentCommentActivity_MembersInjector;
import com.rallaria.ui.activity.county.FxTaskMainDepartmentDetailActivity;
import com.rallaria.ui.activity.county.FxTaskMainDepartmentDetailActivity_MembersInjector;
import com.rallaria.ui.activity.county.FxTaskMainDepartmentListActivity;
import com.rallaria.ui.activity.county.FxTaskMainDepartmentListActivity_MembersInjector;
import com.rallaria.ui.activity.county.FxTaskMainThreeTargetDetailActivity;
import com.rallaria.ui.activity.county.FxTaskMainThreeTargetDetailActivity_MembersInjector;
import com.rallaria.ui.fragment.county.FxTaskCountyMainFragment;
import com.rallaria.ui.fragment.county.FxTaskCountyMainFragment_MembersInjector;
import com.rallaria.ui.fragment.county.FxTaskCountyManagerFragment;
import com.rallaria.ui.fragment.county.FxTaskCountyManagerFragment_MembersInjector;
import com.rallaria.ui.fragment.county.FxTaskCountyTaskFragment;
import com.rallaria.ui.fragment.county.FxTaskCountyTaskFragment_MembersInjector;
import com.rallaria.ui.fragment.county.FxTaskCountyTestFragment;
import com.rallaria.ui.fragment.county.FxTaskCountyTestFragment_MembersInjector;
import com.rallaria.ui.fragment.department.FxTaskCheckFragment;
import com.rallaria.ui.fragment.department.FxTaskCheckFragment_MembersInjector;
import com.rallaria.ui.fragment.department.FxTaskManagerFragment;
import com.rallaria.ui.fragment.department.FxTaskManagerFragment_MembersInjector;
import com.rallaria.ui.fragment.department.FxTaskSuperviseFragment;
import com.rallaria.ui.fragment.department.FxTaskSuperviseFragment_MembersInjector;
import com.rallaria.ui.fragment.year.DeptYearTargetItemFragment;
import com.rallaria.ui.fragment.year.DeptYearTargetItemFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance owns its own provider graph, filled once by the constructor; no field is static
 * and none is reassigned after initialize, so two components built from different
 * ActivityComponents share no providers.
 */
public final class DaggerFxTaskComponent implements FxTaskComponent {
  /**
   * Context source for every presenter injector; it is a wrapper around the ActivityComponent, so
   * the Context is fetched on each get rather than captured when the component is built.
   */
  private Provider<Context> contextProvider;

  /**
   * Lifecycle source passed first to every presenter injector; like contextProvider, it defers to
   * the ActivityComponent on each get, so a null from the ActivityComponent is reported only when
   * some presenter is actually being filled.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  /**
   * Service handed as the third argument to every presenter injector; it is the module's
   * provides-factory built over fxTaskServiceImplProvider, so swapping FxTaskModule in the Builder
   * changes the service for all screens at once.
   */
  private Provider<FxTaskService> providesServiceProvider;

  /**
   * From here the fields come in triples, one per screen: the presenter's members injector, the
   * presenter provider built on that injector, and the screen's members injector built on that
   * provider; each triple depends only on its own members and the three shared providers above.
   */
  private MembersInjector<FxTaskManagerDepartmentListPresenter>
      fxTaskManagerDepartmentListPresenterMembersInjector;

  private Provider<FxTaskManagerDepartmentListPresenter> fxTaskManagerDepartmentListPresenterProvider;

  private MembersInjector<FxTaskManagerDepartmentListActivity>
      fxTaskManagerDepartmentListActivityMembersInjector;

  private MembersInjector<FxTaskManagerPresenter> fxTaskManagerPresenterMembersInjector;

  private Provider<FxTaskManagerPresenter> fxTaskManagerPresenterProvider;

  private MembersInjector<FxTaskManagerFragment> fxTaskManagerFragmentMembersInjector;

  private MembersInjector<FxTaskCheckPresenter> fxTaskCheckPresenterMembersInjector;

  private Provider<FxTaskCheckPresenter> fxTaskCheckPresenterProvider;

  private MembersInjector<FxTaskCheckFragment> fxTaskCheckFragmentMembersInjector;

  private MembersInjector<FxTaskCheckMorePresenter> fxTaskCheckMorePresenterMembersInjector;

  private Provider<FxTaskCheckMorePresenter> fxTaskCheckMorePresenterProvider;

  private MembersInjector<FxTaskCheckMoreActivity> fxTaskCheckMoreActivityMembersInjector;

  private MembersInjector<FxTaskSupervisePresenter> fxTaskSupervisePresenterMembersInjector;

  private Provider<FxTaskSupervisePresenter> fxTaskSupervisePresenterProvider;

  private MembersInjector<FxTaskSuperviseFragment> fxTaskSuperviseFragmentMembersInjector;

  private MembersInjector<FxTaskSuperviseDepartmentListPresenter>
      fxTaskSuperviseDepartmentListPresenterMembersInjector;

  private Provider<FxTaskSuperviseDepartmentListPresenter>
      fxTaskSuperviseDepartmentListPresenterProvider;

  private MembersInjector<FxTaskSuperviseDepartmentListActivity>
      fxTaskSuperviseDepartmentListActivityMembersInjector;

  private MembersInjector<FxTaskSuperviseDepartmentItemPresenter>
      fxTaskSuperviseDepartmentItemPresenterMembersInjector;

  private Provider<FxTaskSuperviseDepartmentItemPresenter>
      fxTaskSuperviseDepartmentItemPresenterProvider;

  private MembersInjector<FxTaskSuperviseDepartmentItemActivity>
      fxTaskSuperviseDepartmentItemActivityMembersInjector;

  private MembersInjector<FxTaskSuperviseDepartmentDetailPresenter>
      fxTaskSuperviseDepartmentDetailPresenterMembersInjector;

  private Provider<FxTaskSuperviseDepartmentDetailPresenter>
      fxTaskSuperviseDepartmentDetailPresenterProvider;

  private MembersInjector<FxTaskSuperviseDepartmentDetailActivity>
      fxTaskSuperviseDepartmentDetailActivityMembersInjector;

  private MembersInjector<FxTaskManagerDepartmentUnitDetailPresenter>
      fxTaskManagerDepartmentUnitDetailPresenterMembersInjector;

  private Provider<FxTaskManagerDepartmentUnitDetailPresenter>
      fxTaskManagerDepartmentUnitDetailPresenterProvider;

  private MembersInjector<FxTaskManagerDepartmentUnitDetailActivity>
      fxTaskManagerDepartmentUnitDetailActivityMembersInjector;

  private MembersInjector<FxTaskManagerDepartmentUnitListPresenter>
      fxTaskManagerDepartmentUnitListPresenterMembersInjector;

  private Provider<FxTaskManagerDepartmentUnitListPresenter>
      fxTaskManagerDepartmentUnitListPresenterProvider;

  private MembersInjector<FxTaskManagerDepartmentUnitListActivity>
      fxTaskManagerDepartmentUnitListActivityMembersInjector;

  /**
   * County screens follow the same triple pattern, but their screen side is a fragment injector
   * rather than an activity injector.
   */
  private MembersInjector<FxTaskCountyMainPresenter> fxTaskCountyMainPresenterMembersInjector;

  private Provider<FxTaskCountyMainPresenter> fxTaskCountyMainPresenterProvider;

  private MembersInjector<FxTaskCountyMainFragment> fxTaskCountyMainFragmentMembersInjector;

  private MembersInjector<FxTaskCountyTaskPresenter> fxTaskCountyTaskPresenterMembersInjector;

  private Provider<FxTaskCountyTaskPresenter> fxTaskCountyTaskPresenterProvider;

  private MembersInjector<FxTaskCountyTaskFragment> fxTaskCountyTaskFragmentMembersInjector;

  private MembersInjector<FxTaskCountyManagerPresenter> fxTaskCountyManagerPresenterMembersInjector;

  private Provider<FxTaskCountyManagerPresenter> fxTaskCountyManagerPresenterProvider;

  private MembersInjector<FxTaskCountyManagerFragment> fxTaskCountyManagerFragmentMembersInjector;

  private MembersInjector<FxTaskCountyTestPresenter> fxTaskCountyTestPresenterMembersInjector;

  private Provider<FxTaskCountyTestPresenter> fxTaskCountyTestPresenterProvider;

  private MembersInjector<FxTaskCountyTestFragment> fxTaskCountyTestFragmentMembersInjector;

  private MembersInjector<FxTaskMainThreeTargetPresenter>
      fxTaskMainThreeTargetPresenterMembersInjector;

  private Provider<FxTaskMainThreeTargetPresenter> fxTaskMainThreeTargetPresenterProvider;

  private MembersInjector<FxTaskMainThreeTargetDetailActivity>
      fxTaskMainThreeTargetDetailActivityMembersInjector;

  private MembersInjector<FxTaskMainDepartmentDetailPresenter>
      fxTaskMainDepartmentDetailPresenterMembersInjector;

  private Provider<FxTaskMainDepartmentDetailPresenter> fxTaskMainDepartmentDetailPresenterProvider;

  private MembersInjector<FxTaskMainDepartmentDetailActivity>
      fxTaskMainDepartmentDetailActivityMembersInjector;

  private MembersInjector<FxTaskMainDepartmentCommentPresenter>
      fxTaskMainDepartmentCommentPresenterMembersInjector;

  private Provider<FxTaskMainDepartmentCommentPresenter> fxTaskMainDepartmentCommentPresenterProvider;

  private MembersInjector<FxTaskMainDepartmentCommentActivity>
      fxTaskMainDepartmentCommentActivityMembersInjector;

  private MembersInjector<FxTaskMainDepartmentListPresenter>
      fxTaskMainDepartmentListPresenterMembersInjector;

  private Provider<FxTaskMainDepartmentListPresenter> fxTaskMainDepartmentListPresenterProvider;

  private MembersInjector<FxTaskMainDepartmentListActivity>
      fxTaskMainDepartmentListActivityMembersInjector;

  /**
   * Year-target triples; the item presenter goes to a fragment while the search presenter goes to
   * an activity, so the two screens never share a presenter provider.
   */
  private MembersInjector<DeptYearTargetItemPresenter> deptYearTargetItemPresenterMembersInjector;

  private Provider<DeptYearTargetItemPresenter> deptYearTargetItemPresenterProvider;

  private MembersInjector<DeptYearTargetItemFragment> deptYearTargetItemFragmentMembersInjector;

  private MembersInjector<DeptYearTargetSearchPresenter>
      deptYearTargetSearchPresenterMembersInjector;

  private Provider<DeptYearTargetSearchPresenter> deptYearTargetSearchPresenterProvider;

  private MembersInjector<DeptYearTargetSearchActivity>
      deptYearTargetSearchActivityMembersInjector;

  /**
   * Service implementation chain; these fields are declared last but are assigned before any
   * presenter triple in initialize, because providesServiceProvider is built from
   * fxTaskServiceImplProvider.
   */
  private MembersInjector<FxTaskServiceImpl> fxTaskServiceImplMembersInjector;

  private Provider<FxTaskServiceImpl> fxTaskServiceImplProvider;

  /**
   * Private, so the only route in is Builder.build, which has already defaulted fxTaskModule and
   * rejected a missing activityComponent; initialize can therefore read both builder fields
   * without checks of its own.
   */
  private DaggerFxTaskComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Fresh Builder with neither field set; build fails unless activityComponent is supplied, while
   * the module may be left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the field values at that moment, so a provider
   * read before it is assigned would be captured as null; the shared providers and the service
   * chain therefore come first, and within each triple the presenter injector precedes its
   * factory, which precedes the screen injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wraps the ActivityComponent instead of calling lifecycleProvider() now, so no lifecycle is
    // looked up until a presenter is injected; it must come before the first presenter injector,
    // which receives it.
    this.lifecycleProvider =
        new ActivityComponentLifecycleProvider(builder.activityComponent);
    // Same deferred wrapping for the Context, needed before the first presenter injector for the
    // same reason.
    this.contextProvider = new ActivityComponentContextProvider(builder.activityComponent);
    // The service implementation's injector is given the repository factory directly; it is used
    // only by fxTaskServiceImplProvider on the next line.
    this.fxTaskServiceImplMembersInjector =
        FxTaskServiceImpl_MembersInjector.create(FxTaskRepository_Factory.create());
    // The impl provider is built on the injector just assigned; if these two lines were swapped,
    // the factory would receive a null injector.
    this.fxTaskServiceImplProvider = FxTaskServiceImpl_Factory.create(fxTaskServiceImplMembersInjector);
    // The service reaches presenters only through FxTaskModule's provides-method, fed with the
    // impl provider; the module is the one set in the Builder, or a new FxTaskModule when none was
    // set.
    this.providesServiceProvider =
        FxTaskModule_ProvidesServiceFactory.create(
            builder.fxTaskModule, fxTaskServiceImplProvider);
    // First presenter triple; as a worked chain, inject(FxTaskManagerDepartmentListActivity) goes
    // to the activity injector below, which holds the presenter provider, which holds this
    // injector, which holds lifecycle, context and service providers, the last of which reaches
    // through the module to the impl provider and the repository factory.
    this.fxTaskManagerDepartmentListPresenterMembersInjector =
        FxTaskManagerDepartmentListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    // The presenter provider wraps its members injector, so any presenter it supplies gets
    // lifecycle, context and service filled from the shared providers.
    this.fxTaskManagerDepartmentListPresenterProvider =
        FxTaskManagerDepartmentListPresenter_Factory.create(
            fxTaskManagerDepartmentListPresenterMembersInjector);
    // The screen injector is handed the provider rather than a presenter, so nothing is created
    // while the component is being built.
    this.fxTaskManagerDepartmentListActivityMembersInjector =
        FxTaskManagerDepartmentListActivity_MembersInjector.create(
            fxTaskManagerDepartmentListPresenterProvider);
    // Same triple for the manager fragment, using the same three shared providers as every other
    // presenter injector.
    this.fxTaskManagerPresenterMembersInjector =
        FxTaskManagerPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskManagerPresenterProvider =
        FxTaskManagerPresenter_Factory.create(fxTaskManagerPresenterMembersInjector);
    this.fxTaskManagerFragmentMembersInjector =
        FxTaskManagerFragment_MembersInjector.create(fxTaskManagerPresenterProvider);
    // Check fragment triple; its presenter injector gets the same lifecycle, context and service
    // providers, so it reads the same ActivityComponent as the others.
    this.fxTaskCheckPresenterMembersInjector =
        FxTaskCheckPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskCheckPresenterProvider =
        FxTaskCheckPresenter_Factory.create(fxTaskCheckPresenterMembersInjector);
    this.fxTaskCheckFragmentMembersInjector =
        FxTaskCheckFragment_MembersInjector.create(fxTaskCheckPresenterProvider);
    // Check-more activity triple; it has its own presenter provider separate from the check
    // fragment's, even though both belong to the check screens.
    this.fxTaskCheckMorePresenterMembersInjector =
        FxTaskCheckMorePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskCheckMorePresenterProvider =
        FxTaskCheckMorePresenter_Factory.create(fxTaskCheckMorePresenterMembersInjector);
    this.fxTaskCheckMoreActivityMembersInjector =
        FxTaskCheckMoreActivity_MembersInjector.create(fxTaskCheckMorePresenterProvider);
    // Supervise triples start here: one fragment, then list, item and detail activities, each with
    // its own presenter provider.
    this.fxTaskSupervisePresenterMembersInjector =
        FxTaskSupervisePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskSupervisePresenterProvider =
        FxTaskSupervisePresenter_Factory.create(fxTaskSupervisePresenterMembersInjector);
    this.fxTaskSuperviseFragmentMembersInjector =
        FxTaskSuperviseFragment_MembersInjector.create(fxTaskSupervisePresenterProvider);
    // List activity triple; its presenter injector is assigned before its factory for the same
    // capture reason as above.
    this.fxTaskSuperviseDepartmentListPresenterMembersInjector =
        FxTaskSuperviseDepartmentListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskSuperviseDepartmentListPresenterProvider =
        FxTaskSuperviseDepartmentListPresenter_Factory.create(
            fxTaskSuperviseDepartmentListPresenterMembersInjector);
    this.fxTaskSuperviseDepartmentListActivityMembersInjector =
        FxTaskSuperviseDepartmentListActivity_MembersInjector.create(
            fxTaskSuperviseDepartmentListPresenterProvider);
    // Item activity triple, built in the same three steps.
    this.fxTaskSuperviseDepartmentItemPresenterMembersInjector =
        FxTaskSuperviseDepartmentItemPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskSuperviseDepartmentItemPresenterProvider =
        FxTaskSuperviseDepartmentItemPresenter_Factory.create(
            fxTaskSuperviseDepartmentItemPresenterMembersInjector);
    this.fxTaskSuperviseDepartmentItemActivityMembersInjector =
        FxTaskSuperviseDepartmentItemActivity_MembersInjector.create(
            fxTaskSuperviseDepartmentItemPresenterProvider);
    // Detail activity triple; it is the last supervise triple.
    this.fxTaskSuperviseDepartmentDetailPresenterMembersInjector =
        FxTaskSuperviseDepartmentDetailPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskSuperviseDepartmentDetailPresenterProvider =
        FxTaskSuperviseDepartmentDetailPresenter_Factory.create(
            fxTaskSuperviseDepartmentDetailPresenterMembersInjector);
    this.fxTaskSuperviseDepartmentDetailActivityMembersInjector =
        FxTaskSuperviseDepartmentDetailActivity_MembersInjector.create(
            fxTaskSuperviseDepartmentDetailPresenterProvider);
    // Manager unit detail and unit list triples; they are wired like the department list triple
    // but through separate presenter types.
    this.fxTaskManagerDepartmentUnitDetailPresenterMembersInjector =
        FxTaskManagerDepartmentUnitDetailPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskManagerDepartmentUnitDetailPresenterProvider =
        FxTaskManagerDepartmentUnitDetailPresenter_Factory.create(
            fxTaskManagerDepartmentUnitDetailPresenterMembersInjector);
    this.fxTaskManagerDepartmentUnitDetailActivityMembersInjector =
        FxTaskManagerDepartmentUnitDetailActivity_MembersInjector.create(
            fxTaskManagerDepartmentUnitDetailPresenterProvider);
    this.fxTaskManagerDepartmentUnitListPresenterMembersInjector =
        FxTaskManagerDepartmentUnitListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskManagerDepartmentUnitListPresenterProvider =
        FxTaskManagerDepartmentUnitListPresenter_Factory.create(
            fxTaskManagerDepartmentUnitListPresenterMembersInjector);
    this.fxTaskManagerDepartmentUnitListActivityMembersInjector =
        FxTaskManagerDepartmentUnitListActivity_MembersInjector.create(
            fxTaskManagerDepartmentUnitListPresenterProvider);
    // County fragment triples: main, task, manager and test, each bound to its own presenter
    // provider.
    this.fxTaskCountyMainPresenterMembersInjector =
        FxTaskCountyMainPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskCountyMainPresenterProvider =
        FxTaskCountyMainPresenter_Factory.create(fxTaskCountyMainPresenterMembersInjector);
    this.fxTaskCountyMainFragmentMembersInjector =
        FxTaskCountyMainFragment_MembersInjector.create(fxTaskCountyMainPresenterProvider);
    this.fxTaskCountyTaskPresenterMembersInjector =
        FxTaskCountyTaskPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskCountyTaskPresenterProvider =
        FxTaskCountyTaskPresenter_Factory.create(fxTaskCountyTaskPresenterMembersInjector);
    this.fxTaskCountyTaskFragmentMembersInjector =
        FxTaskCountyTaskFragment_MembersInjector.create(fxTaskCountyTaskPresenterProvider);
    this.fxTaskCountyManagerPresenterMembersInjector =
        FxTaskCountyManagerPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskCountyManagerPresenterProvider =
        FxTaskCountyManagerPresenter_Factory.create(fxTaskCountyManagerPresenterMembersInjector);
    this.fxTaskCountyManagerFragmentMembersInjector =
        FxTaskCountyManagerFragment_MembersInjector.create(fxTaskCountyManagerPresenterProvider);
    // Test fragment triple, wired like the other county fragments.
    this.fxTaskCountyTestPresenterMembersInjector =
        FxTaskCountyTestPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskCountyTestPresenterProvider =
        FxTaskCountyTestPresenter_Factory.create(fxTaskCountyTestPresenterMembersInjector);
    this.fxTaskCountyTestFragmentMembersInjector =
        FxTaskCountyTestFragment_MembersInjector.create(fxTaskCountyTestPresenterProvider);
    // The three-target detail activity is given a FxTaskMainThreeTargetPresenter provider; the
    // presenter and activity names differ, but this pairing is what the injector uses.
    this.fxTaskMainThreeTargetPresenterMembersInjector =
        FxTaskMainThreeTargetPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskMainThreeTargetPresenterProvider =
        FxTaskMainThreeTargetPresenter_Factory.create(fxTaskMainThreeTargetPresenterMembersInjector);
    this.fxTaskMainThreeTargetDetailActivityMembersInjector =
        FxTaskMainThreeTargetDetailActivity_MembersInjector.create(
            fxTaskMainThreeTargetPresenterProvider);
    // Main department detail, comment and list activity triples follow; each reads the same shared
    // providers.
    this.fxTaskMainDepartmentDetailPresenterMembersInjector =
        FxTaskMainDepartmentDetailPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskMainDepartmentDetailPresenterProvider =
        FxTaskMainDepartmentDetailPresenter_Factory.create(
            fxTaskMainDepartmentDetailPresenterMembersInjector);
    this.fxTaskMainDepartmentDetailActivityMembersInjector =
        FxTaskMainDepartmentDetailActivity_MembersInjector.create(
            fxTaskMainDepartmentDetailPresenterProvider);
    this.fxTaskMainDepartmentCommentPresenterMembersInjector =
        FxTaskMainDepartmentCommentPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskMainDepartmentCommentPresenterProvider =
        FxTaskMainDepartmentCommentPresenter_Factory.create(
            fxTaskMainDepartmentCommentPresenterMembersInjector);
    this.fxTaskMainDepartmentCommentActivityMembersInjector =
        FxTaskMainDepartmentCommentActivity_MembersInjector.create(
            fxTaskMainDepartmentCommentPresenterProvider);
    // List activity triple, the last of the main department group.
    this.fxTaskMainDepartmentListPresenterMembersInjector =
        FxTaskMainDepartmentListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.fxTaskMainDepartmentListPresenterProvider =
        FxTaskMainDepartmentListPresenter_Factory.create(
            fxTaskMainDepartmentListPresenterMembersInjector);
    this.fxTaskMainDepartmentListActivityMembersInjector =
        FxTaskMainDepartmentListActivity_MembersInjector.create(
            fxTaskMainDepartmentListPresenterProvider);
    // Year-target item triple; its screen is a fragment, so DeptYearTargetItemFragment receives
    // this presenter provider.
    this.deptYearTargetItemPresenterMembersInjector =
        DeptYearTargetItemPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.deptYearTargetItemPresenterProvider =
        DeptYearTargetItemPresenter_Factory.create(deptYearTargetItemPresenterMembersInjector);
    this.deptYearTargetItemFragmentMembersInjector =
        DeptYearTargetItemFragment_MembersInjector.create(deptYearTargetItemPresenterProvider);
    // Final triple; after this line every screen injector used by an inject method below has been
    // assigned, which the inject methods rely on.
    this.deptYearTargetSearchPresenterMembersInjector =
        DeptYearTargetSearchPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);
    this.deptYearTargetSearchPresenterProvider =
        DeptYearTargetSearchPresenter_Factory.create(deptYearTargetSearchPresenterMembersInjector);
    this.deptYearTargetSearchActivityMembersInjector =
        DeptYearTargetSearchActivity_MembersInjector.create(deptYearTargetSearchPresenterProvider);
  }

  /**
   * Each inject method forwards to the screen injector built for that type in initialize; the
   * overloads are chosen by static argument type, so passing a subclass picks the overload for its
   * declared type.
   */
  @Override
  public void inject(FxTaskManagerDepartmentListActivity activity) {
    fxTaskManagerDepartmentListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fragment injection works the same way as activity injection, through the fragment's own
   * injector.
   */
  @Override
  public void inject(FxTaskManagerFragment fragment) {
    fxTaskManagerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FxTaskCheckFragment fragment) {
    fxTaskCheckFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FxTaskCheckMoreActivity activity) {
    fxTaskCheckMoreActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FxTaskSuperviseFragment fragment) {
    fxTaskSuperviseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FxTaskSuperviseDepartmentListActivity activity) {
    fxTaskSuperviseDepartmentListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FxTaskSuperviseDepartmentItemActivity activity) {
    fxTaskSuperviseDepartmentItemActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FxTaskSuperviseDepartmentDetailActivity activity) {
    fxTaskSuperviseDepartmentDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FxTaskManagerDepartmentUnitDetailActivity activity) {
    fxTaskManagerDepartmentUnitDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FxTaskManagerDepartmentUnitListActivity activity) {
    fxTaskManagerDepartmentUnitListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * No injector field exists for this activity; the no-op injector leaves it untouched, so it gets
   * nothing from this component even though the call succeeds.
   */
  @Override
  public void inject(FxTaskCountyActivity activity) {
    MembersInjectors.<FxTaskCountyActivity>noOp().injectMembers(activity);
  }

  /**
   * County fragments each forward to their own injector, so a county main fragment never receives
   * a task or test presenter.
   */
  @Override
  public void inject(FxTaskCountyMainFragment fragment) {
    fxTaskCountyMainFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FxTaskCountyTaskFragment fragment) {
    fxTaskCountyTaskFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FxTaskCountyManagerFragment fragment) {
    fxTaskCountyManagerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FxTaskCountyTestFragment fragment) {
    fxTaskCountyTestFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Another no-op: DeptYearTargetListActivity is accepted by the component, but nothing is
   * injected into it, unlike the year-target item fragment and search activity.
   */
  @Override
  public void inject(DeptYearTargetListActivity activity) {
    MembersInjectors.<DeptYearTargetListActivity>noOp().injectMembers(activity);
  }

  /**
   * Forwards to the injector holding the three-target presenter provider.
   */
  @Override
  public void inject(FxTaskMainThreeTargetDetailActivity activity) {
    fxTaskMainThreeTargetDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FxTaskMainDepartmentDetailActivity activity) {
    fxTaskMainDepartmentDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FxTaskMainDepartmentCommentActivity activity) {
    fxTaskMainDepartmentCommentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FxTaskMainDepartmentListActivity activity) {
    fxTaskMainDepartmentListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The item fragment and the search activity below use separate presenter providers, so they are
   * not handed the same provider.
   */
  @Override
  public void inject(DeptYearTargetItemFragment fragment) {
    deptYearTargetItemFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Last inject method; like the others it reads a field that initialize has already set.
   */
  @Override
  public void inject(DeptYearTargetSearchActivity activity) {
    deptYearTargetSearchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs the component needs; its constructor is private, so instances come
   * only from builder().
   */
  public static final class Builder {
    /**
     * Optional; left null here until build replaces it with a default module.
     */
    private FxTaskModule fxTaskModule;

    /**
     * Required; build refuses to proceed while this is null.
     */
    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Validates the inputs and builds the component; calling build again on the same Builder makes
     * a second, independent component from the same inputs.
     */
    public FxTaskComponent build() {
      // A missing module is not an error: a new FxTaskModule is created and kept, so a second
      // build reuses that same default.
      if (fxTaskModule == null) {
        this.fxTaskModule = new FxTaskModule();
      }
      // Missing activity component fails here with a message naming ActivityComponent's canonical
      // class name, before any provider is wired.
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFxTaskComponent(this);
    }

    /**
     * Rejects a null module at the setter rather than letting build quietly fall back to the
     * default; a later call replaces an earlier one.
     */
    public Builder fxTaskModule(FxTaskModule fxTaskModule) {
      this.fxTaskModule = Preconditions.checkNotNull(fxTaskModule);
      return this;
    }

    /**
     * Rejects null immediately; without this setter being called with a real value, build throws
     * IllegalStateException.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts the ActivityComponent's lifecycle method to a Provider so presenter injectors can
   * depend on it like any other provider.
   */
  private static class ActivityComponentLifecycleProvider implements Provider<LifecycleProvider<?>> {
    /**
     * Stored as given; the Builder's null check means it is non-null whenever this class is
     * created in initialize.
     */
    private final ActivityComponent activityComponent;

    ActivityComponentLifecycleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    /**
     * Calls the ActivityComponent on every get, with no caching here, and rejects a null result by
     * throwing with the message below rather than injecting null into a presenter.
     */
    @Override
    public LifecycleProvider<?> get() {
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the ActivityComponent's context method to a Provider for the presenter injectors.
   */
  private static class ActivityComponentContextProvider implements Provider<Context> {
    private final ActivityComponent activityComponent;

    /**
     * Holds the same ActivityComponent reference that the Builder validated.
     */
    ActivityComponentContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    /**
     * Like the lifecycle provider, it re-reads context() on every get and turns a null result into
     * an immediate failure with the given message.
     */
    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
