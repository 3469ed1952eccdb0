/*
 * Wires the book reader screens to their presenters with Dagger: initialize builds a chain of
 * providers and members injectors once, and each inject method fills a screen's fields from that
 * chain. Context and lifecycle come from the parent ActivityComponent, and the service comes from
 * BookReaderModule wrapping a BookReaderServiceImpl; these three feed every presenter's injector.
 * The Builder must be given an ActivityComponent before build, while the module may be left out.
 * The presenter factories construct a new presenter on each request, so every injection gets its
 * own presenter.
 */
package com.solvolix.injection.component;

import android.content.Context;

import com.base.injection.component.ActivityComponent;
import com.solvolix.data.repository.BookReaderRepository_Factory;
import com.solvolix.injection.module.BookReaderModule;
import com.solvolix.injection.module.BookReaderModule_ProvidesServiceFactory;
import com.solvolix.presenter.BookDetailsPresenter;
import com.solvolix.presenter.BookDetailsPresenter_Factory;
import com.solvolix.presenter.BookDetailsPresenter_MembersInjector;
import com.solvolix.presenter.BookRackPresenter;
import com.solvolix.presenter.BookRackPresenter_Factory;
import com.solvolix.presenter.BookRackPresenter_MembersInjector;
import com.solvolix.presenter.BookReaderPresenter;
import com.solvolix.presenter.BookReaderPresenter_Factory;
import com.solvolix.presenter.BookReaderPresenter_MembersInjector;
import com.solvolix.presenter.PostalBookDetailsPresenter;
import com.solvolix.presenter.PostalBookDetailsPresenter_Factory;
import com.solvolix.presenter.PostalBookDetailsPresenter_MembersInjector;
import com.solvolix.service.BookReaderService;
import com.solvolix.service.impl.BookReaderServiceImpl;
import com.solvolix.service.impl.BookReaderServiceImpl_Factory;
import com.solvolix.service.impl.BookReaderServiceImpl_MembersInjector;
import com.solvolix.ui.activity.BookDetailsActivity;
import com.solvolix.ui.activity.BookDetailsActivity_MembersInjector;
import com.solvolix.ui.activity.BookRackActivity;
import com.solvolix.ui.activity.BookRackActivity_MembersInjector;
import com.solvolix.ui.activity.PostalBookDetailsActivity;
import com.solvolix.ui.activity.PostalBookDetailsActivity_MembersInjector;
import com.solvolix.ui.activity.ReadingBookActivity;
import com.solvolix.ui.activity.ReadingBookActivity_MembersInjector;
import com.solvolix.ui.fragment.BookReaderFragment;
import com.solvolix.ui.fragment.BookReaderFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBookReaderComponent implements BookReaderComponent {
  private MembersInjector<BookReaderFragment> bookReaderFragmentMembersInjector;

  private MembersInjector<BookReaderPresenter> bookReaderPresenterMembersInjector;

  /**
   * Shared by the fragment and ReadingBookActivity injectors; because the factory builds a new
   * presenter on each get, the two injections never receive the same presenter object.
   */
  private Provider<BookReaderPresenter> bookReaderPresenterProvider;

  private MembersInjector<BookDetailsPresenter> bookDetailsPresenterMembersInjector;

  private Provider<BookDetailsPresenter> bookDetailsPresenterProvider;

  private MembersInjector<BookDetailsActivity> bookDetailsActivityMembersInjector;

  private MembersInjector<ReadingBookActivity> readingBookActivityMembersInjector;

  private MembersInjector<PostalBookDetailsPresenter> postalBookDetailsPresenterMembersInjector;

  private Provider<PostalBookDetailsPresenter> postalBookDetailsPresenterProvider;

  private MembersInjector<PostalBookDetailsActivity> postalBookDetailsActivityMembersInjector;

  private MembersInjector<BookRackPresenter> bookRackPresenterMembersInjector;

  private Provider<BookRackPresenter> bookRackPresenterProvider;

  private MembersInjector<BookRackActivity> bookRackActivityMembersInjector;

  /**
   * Adapters over the parent ActivityComponent; their get methods ask the component again each
   * time instead of caching the first answer.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<BookReaderServiceImpl> bookReaderServiceImplMembersInjector;

  private Provider<BookReaderServiceImpl> bookReaderServiceImplProvider;

  /**
   * Service provider passed to all four presenter injectors; every get goes through
   * BookReaderModule.providesService with a new call to bookReaderServiceImplProvider.get.
   */
  private Provider<BookReaderService> providesServiceProvider;

  /**
   * Private, so instances come only through Builder.build, which has already checked the
   * ActivityComponent and filled in a default module.
   */
  private DaggerBookReaderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the current value of the fields it receives, so a
   * provider must be assigned before any line that passes it on. Moving the presenter injectors
   * above providesServiceProvider, for example, would hand them null and fail on the first
   * injection.
   */
  private void initialize(final Builder builder) {

    // The two adapters come first because every presenter injector below depends on them.
    this.lifecycleProvider =
        new com_base_injection_component_ActivityComponent_lifecycleProvider(
            builder.activityComponent);

    this.contextProvider =
        new com_base_injection_component_ActivityComponent_context(builder.activityComponent);

    // The service chain is built bottom-up: repository factory, then the service impl injector and
    // factory, then the module's service provider.
    this.bookReaderServiceImplMembersInjector =
        BookReaderServiceImpl_MembersInjector.create(BookReaderRepository_Factory.create());

    this.bookReaderServiceImplProvider =
        BookReaderServiceImpl_Factory.create(bookReaderServiceImplMembersInjector);

    this.providesServiceProvider =
        BookReaderModule_ProvidesServiceFactory.create(
            builder.bookReaderModule, bookReaderServiceImplProvider);

    // The four presenter blocks share one pattern: an injector over lifecycle, context and
    // service, then a factory over that injector, then the screen's injector over that factory.
    this.bookReaderPresenterMembersInjector =
        BookReaderPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.bookReaderPresenterProvider =
        BookReaderPresenter_Factory.create(bookReaderPresenterMembersInjector);

    this.bookReaderFragmentMembersInjector =
        BookReaderFragment_MembersInjector.create(bookReaderPresenterProvider);

    this.bookDetailsPresenterMembersInjector =
        BookDetailsPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.bookDetailsPresenterProvider =
        BookDetailsPresenter_Factory.create(bookDetailsPresenterMembersInjector);

    this.bookDetailsActivityMembersInjector =
        BookDetailsActivity_MembersInjector.create(bookDetailsPresenterProvider);

    this.readingBookActivityMembersInjector =
        ReadingBookActivity_MembersInjector.create(bookReaderPresenterProvider);

    this.postalBookDetailsPresenterMembersInjector =
        PostalBookDetailsPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.postalBookDetailsPresenterProvider =
        PostalBookDetailsPresenter_Factory.create(postalBookDetailsPresenterMembersInjector);

    this.postalBookDetailsActivityMembersInjector =
        PostalBookDetailsActivity_MembersInjector.create(postalBookDetailsPresenterProvider);

    this.bookRackPresenterMembersInjector =
        BookRackPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesServiceProvider);

    this.bookRackPresenterProvider =
        BookRackPresenter_Factory.create(bookRackPresenterMembersInjector);

    this.bookRackActivityMembersInjector =
        BookRackActivity_MembersInjector.create(bookRackPresenterProvider);
  }

  /**
   * Each inject method delegates to the screen's injector, which is built over one of the
   * presenter providers, so the call yields a freshly built and injected presenter.
   */
  @Override
  public void inject(BookReaderFragment fragment) {
    bookReaderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BookDetailsActivity activity) {
    bookDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReadingBookActivity activity) {
    readingBookActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PostalBookDetailsActivity activity) {
    postalBookDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BookRackActivity activity) {
    bookRackActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs for the component; the setters return this for chaining.
   */
  public static final class Builder {
    private BookReaderModule bookReaderModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    public BookReaderComponent build() {
      // A missing module is replaced by a new default one, but the ActivityComponent has no
      // default, so leaving it unset makes build throw IllegalStateException.
      if (bookReaderModule == null) {
        this.bookReaderModule = new BookReaderModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookReaderComponent(this);
    }

    public Builder bookReaderModule(BookReaderModule bookReaderModule) {
      // checkNotNull throws NullPointerException right away for a null argument, so null cannot be
      // used to clear a value that is already set.
      this.bookReaderModule = Preconditions.checkNotNull(bookReaderModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts ActivityComponent.lifecycleProvider() to a Provider so it can be handed to the
   * presenter injectors.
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
      // This runs on every get, so a null from the component shows up at injection time as a
      // NullPointerException with this message rather than as a null field.
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adaptation, for the component's Context.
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
