/*
 * Wires the FX party screens to their presenters with Dagger. A Builder collects an
 * ActivityComponent and an optional FXPartyModule, and the constructor then links a chain of
 * providers and members injectors in initialize. Lifecycle and context come from the
 * ActivityComponent through two small adapter providers. The repository feeds the service
 * implementation, the module turns that into an FXPartyService, and that service, together with
 * lifecycle and context, is injected into each of three presenters. The inject methods hand a
 * fragment or activity to the matching members injector, which sets its presenter. A component can
 * only be obtained through builder().build(), because the constructor is private.
 */
package com.valmevia.injection.component;

import android.content.Context;

import com.base.injection.component.ActivityComponent;
import com.valmevia.data.repository.FXPartyRepository_Factory;
import com.valmevia.injection.module.FXPartyModule;
import com.valmevia.injection.module.FXPartyModule_ProvidesServiceFactory;
import com.valmevia.presenter.FXCommendPresenter;
import com.valmevia.presenter.FXCommendPresenter_Factory;
import com.valmevia.presenter.FXCommendPresenter_MembersInjector;
import com.valmevia.presenter.FXPartyPresenter;
import com.valmevia.presenter.FXPartyPresenter_Factory;
import com.valmevia.presenter.FXPartyPresenter_MembersInjector;
import com.valmevia.presenter.NoticeOfVerificationPresenter;
import com.valmevia.presenter.NoticeOfVerificationPresenter_Factory;
import com.valmevia.presenter.NoticeOfVerificationPresenter_MembersInjector;
import com.valmevia.service.FXPartyService;
import com.valmevia.service.impl.FXPartyServiceImpl;
import com.valmevia.service.impl.FXPartyServiceImpl_Factory;
import com.valmevia.service.impl.FXPartyServiceImpl_MembersInjector;
import com.valmevia.ui.activity.FXCommendActivity;
import com.valmevia.ui.activity.FXCommendActivity_MembersInjector;
import com.valmevia.ui.activity.FXPartyActivity;
import com.valmevia.ui.activity.NoticeOfVerificationActivity;
import com.valmevia.ui.activity.NoticeOfVerificationActivity_MembersInjector;
import com.valmevia.ui.fragment.FXPartyFragment;
import com.valmevia.ui.fragment.FXPartyFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFXPartyComponent implements FXPartyComponent {
  /**
   * Shared by all three presenter injectors; each get asks the ActivityComponent again rather than
   * holding on to one value.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<FXPartyServiceImpl> fXPartyServiceImplMembersInjector;

  private Provider<FXPartyServiceImpl> fXPartyServiceImplProvider;

  /**
   * The FXPartyService handed to every presenter, produced by the module from the service
   * implementation provider.
   */
  private Provider<FXPartyService> providesServiceProvider;

  private MembersInjector<FXPartyPresenter> fXPartyPresenterMembersInjector;

  private Provider<FXPartyPresenter> fXPartyPresenterProvider;

  private MembersInjector<FXPartyFragment> fXPartyFragmentMembersInjector;

  private MembersInjector<FXCommendPresenter> fXCommendPresenterMembersInjector;

  private Provider<FXCommendPresenter> fXCommendPresenterProvider;

  private MembersInjector<FXCommendActivity> fXCommendActivityMembersInjector;

  private MembersInjector<NoticeOfVerificationPresenter>
      noticeOfVerificationPresenterMembersInjector;

  private Provider<NoticeOfVerificationPresenter> noticeOfVerificationPresenterProvider;

  private MembersInjector<NoticeOfVerificationActivity>
      noticeOfVerificationActivityMembersInjector;

  /**
   * Only reachable from Builder.build, which guarantees that activityComponent is non-null and
   * that a module is present before initialize reads them.
   */
  private DaggerFXPartyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps must stay in this order: each create call receives fields assigned by earlier steps, so
   * moving one above its inputs would hand a null into the chain. None of the providers is wrapped
   * in a caching provider here.
   */
  private void initialize(final Builder builder) {

    // Wraps the parent component instead of calling it now, so lifecycleProvider() is only invoked
    // when a presenter is injected.
    this.lifecycleProvider =
        new ActivityComponentLifecycleProvider(builder.activityComponent);

    this.contextProvider = new ActivityComponentContextProvider(builder.activityComponent);

    // Every service instance gets its repository from FXPartyRepository_Factory, whose get builds
    // a new FXPartyRepository each time.
    this.fXPartyServiceImplMembersInjector =
        FXPartyServiceImpl_MembersInjector.create(FXPartyRepository_Factory.create());

    this.fXPartyServiceImplProvider =
        FXPartyServiceImpl_Factory.create(fXPartyServiceImplMembersInjector);

    this.providesServiceProvider =
        FXPartyModule_ProvidesServiceFactory.create(
            builder.fXPartyModule, fXPartyServiceImplProvider);

    // The three presenter injectors below take the same three providers, so all presenters draw on
    // the same lifecycle, context and service sources.
    this.fXPartyPresenterMembersInjector =
        FXPartyPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.fXPartyPresenterProvider =
        FXPartyPresenter_Factory.create(fXPartyPresenterMembersInjector);

    this.fXPartyFragmentMembersInjector =
        FXPartyFragment_MembersInjector.create(fXPartyPresenterProvider);

    this.fXCommendPresenterMembersInjector =
        FXCommendPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.fXCommendPresenterProvider =
        FXCommendPresenter_Factory.create(fXCommendPresenterMembersInjector);

    this.fXCommendActivityMembersInjector =
        FXCommendActivity_MembersInjector.create(fXCommendPresenterProvider);

    this.noticeOfVerificationPresenterMembersInjector =
        NoticeOfVerificationPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.noticeOfVerificationPresenterProvider =
        NoticeOfVerificationPresenter_Factory.create(
            noticeOfVerificationPresenterMembersInjector);

    this.noticeOfVerificationActivityMembersInjector =
        NoticeOfVerificationActivity_MembersInjector.create(
            noticeOfVerificationPresenterProvider);
  }

  /**
   * FXPartyActivity has nothing to inject, so a no-op injector is used and the activity is left
   * untouched.
   */
  @Override
  public void inject(FXPartyActivity activity) {
    MembersInjectors.<FXPartyActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(FXPartyFragment fragment) {
    fXPartyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FXCommendActivity activity) {
    fXCommendActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoticeOfVerificationActivity activity) {
    noticeOfVerificationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FXPartyModule fXPartyModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Example: building with only activityComponent set creates a default FXPartyModule; building
     * without activityComponent throws IllegalStateException with the message
     * "com.base.injection.component.ActivityComponent must be set".
     */
    public FXPartyComponent build() {
      if (fXPartyModule == null) {
        this.fXPartyModule = new FXPartyModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFXPartyComponent(this);
    }

    /**
     * Passing null throws a NullPointerException at once instead of being treated as a request for
     * the default module.
     */
    public Builder fXPartyModule(FXPartyModule fXPartyModule) {
      this.fXPartyModule = Preconditions.checkNotNull(fXPartyModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  private static class ActivityComponentLifecycleProvider
      implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    ActivityComponentLifecycleProvider(ActivityComponent activityComponent) {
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
   * The same adapter for context(); the value is re-read from the ActivityComponent on each get.
   */
  private static class ActivityComponentContextProvider implements Provider<Context> {
    private final ActivityComponent activityComponent;

    ActivityComponentContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
