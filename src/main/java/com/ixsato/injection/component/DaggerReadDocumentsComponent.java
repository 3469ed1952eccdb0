/*
 * Builds everything inside inject. Each call creates a new repository, service and presenter and
 * sets them straight into fields. The component keeps only the module and ActivityComponent from
 * the Builder, which requires the latter and creates the module when it is absent.
 */
package com.ixsato.injection.component;

import com.base.injection.component.ActivityComponent;
import com.ixsato.data.repository.ReadDocumentsRepository;
import com.ixsato.injection.module.ReadDocumentsModule;
import com.ixsato.presenter.ReadDocumentsPresenter;
import com.ixsato.service.impl.ReadDocumentsServiceImpl;
import com.ixsato.ui.activity.ReadDocumentsActivity;

import dagger.internal.Preconditions;

/**
 * Wires ReadDocumentsActivity to a new presenter, its service (through the module's binding) and
 * repository, with the lifecycle and context of the ActivityComponent.
 */
public final class DaggerReadDocumentsComponent implements ReadDocumentsComponent {
  private final ReadDocumentsModule readDocumentsModule;

  private final ActivityComponent activityComponent;

  private DaggerReadDocumentsComponent(Builder builder) {
    this.readDocumentsModule = builder.readDocumentsModule;
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ReadDocumentsActivity activity) {
    // A null activity fails before any object is built.
    Preconditions.checkNotNull(activity, "Cannot inject members into a null reference");
    // The service gets its repository before the module sees it. The module's result, not
    // necessarily this object, becomes presenter.service.
    ReadDocumentsServiceImpl service = new ReadDocumentsServiceImpl();
    service.repository = new ReadDocumentsRepository();
    ReadDocumentsPresenter presenter = new ReadDocumentsPresenter();
    // Lifecycle and context are read from the ActivityComponent at each inject. A null from
    // either, or from the module, throws NullPointerException with the given message.
    presenter.lifecycleProvider = Preconditions.checkNotNull(activityComponent.lifecycleProvider(),
        "Cannot return null from a non-@Nullable component method");
    presenter.context = Preconditions.checkNotNull(activityComponent.context(),
        "Cannot return null from a non-@Nullable component method");
    presenter.service = Preconditions.checkNotNull(readDocumentsModule.providesService(service),
        "Cannot return null from a non-@Nullable @Provides method");
    // The presenter is handed over only after all three fields are set. If any check throws,
    // mPresenter is left untouched.
    activity.mPresenter = presenter;
  }

  public static final class Builder {
    private ReadDocumentsModule readDocumentsModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * A missing ActivityComponent throws IllegalStateException here, and a missing module is
     * created.
     */
    public ReadDocumentsComponent build() {
      if (readDocumentsModule == null) {
        this.readDocumentsModule = new ReadDocumentsModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReadDocumentsComponent(this);
    }

    public Builder readDocumentsModule(ReadDocumentsModule readDocumentsModule) {
      this.readDocumentsModule = Preconditions.checkNotNull(readDocumentsModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
