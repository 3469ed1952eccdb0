/*
 * Builds the object graph that gives each listed activity and fragment its presenter, with
 * lifecycle and context drawn from an outer ActivityComponent. Builder.build supplies a default
 * LordeDorModule, rejects a missing ActivityComponent and then calls the private constructor,
 * which runs initialize once. initialize chains providers in dependency order: the repository
 * factory feeds a service implementation, the module turns that into a service interface, the
 * service feeds a presenter, and the presenter provider feeds the view's members injector. The
 * inject overloads only pass a view to an injector that already exists, so the wiring is fixed
 * after construction and shared by every inject call on this component.
 */
package com.lordedor.injection.component;

import android.content.Context;

import com.base.injection.component.ActivityComponent;
import com.lordedor.data.repository.LordeDorRepository_Factory;
import com.lordedor.injection.module.LordeDorModule;
import com.lordedor.injection.module.LordeDorModule_ProvidesBookServiceFactory;
import com.lordedor.injection.module.LordeDorModule_ProvidesCourseServiceFactory;
import com.lordedor.injection.module.LordeDorModule_ProvidesPartLearnServiceFactory;
import com.lordedor.presenter.BookListPresenter;
import com.lordedor.presenter.BookListPresenter_Factory;
import com.lordedor.presenter.BookListPresenter_MembersInjector;
import com.lordedor.presenter.BookSearchPresenter;
import com.lordedor.presenter.BookSearchPresenter_Factory;
import com.lordedor.presenter.BookSearchPresenter_MembersInjector;
import com.lordedor.presenter.BookShelfPresenter;
import com.lordedor.presenter.BookShelfPresenter_Factory;
import com.lordedor.presenter.BookShelfPresenter_MembersInjector;
import com.lordedor.presenter.BookTypeListPresenter;
import com.lordedor.presenter.BookTypeListPresenter_Factory;
import com.lordedor.presenter.BookTypeListPresenter_MembersInjector;
import com.lordedor.presenter.CourseMorePresenter;
import com.lordedor.presenter.CourseMorePresenter_Factory;
import com.lordedor.presenter.CourseMorePresenter_MembersInjector;
import com.lordedor.presenter.CoursePresenter;
import com.lordedor.presenter.CoursePresenter_Factory;
import com.lordedor.presenter.CoursePresenter_MembersInjector;
import com.lordedor.presenter.LordeDorPresenter;
import com.lordedor.presenter.LordeDorPresenter_Factory;
import com.lordedor.presenter.LordeDorPresenter_MembersInjector;
import com.lordedor.presenter.PostalLordeDorClassifyPresenter;
import com.lordedor.presenter.PostalLordeDorClassifyPresenter_Factory;
import com.lordedor.presenter.PostalLordeDorClassifyPresenter_MembersInjector;
import com.lordedor.presenter.PostalLordeDorListPresenter;
import com.lordedor.presenter.PostalLordeDorListPresenter_Factory;
import com.lordedor.presenter.PostalLordeDorListPresenter_MembersInjector;
import com.lordedor.presenter.PostalLordeDorSearchPresenter;
import com.lordedor.presenter.PostalLordeDorSearchPresenter_Factory;
import com.lordedor.presenter.PostalLordeDorSearchPresenter_MembersInjector;
import com.lordedor.presenter.PostalLordeDorSonPresenter;
import com.lordedor.presenter.PostalLordeDorSonPresenter_Factory;
import com.lordedor.presenter.PostalLordeDorSonPresenter_MembersInjector;
import com.lordedor.presenter.SearchPresenter;
import com.lordedor.presenter.SearchPresenter_Factory;
import com.lordedor.presenter.SearchPresenter_MembersInjector;
import com.lordedor.presenter.TodayLessonPresenter;
import com.lordedor.presenter.TodayLessonPresenter_Factory;
import com.lordedor.presenter.TodayLessonPresenter_MembersInjector;
import com.lordedor.service.BookService;
import com.lordedor.service.CourseService;
import com.lordedor.service.PartLearnService;
import com.lordedor.service.impl.BookServiceImpl;
import com.lordedor.service.impl.BookServiceImpl_Factory;
import com.lordedor.service.impl.BookServiceImpl_MembersInjector;
import com.lordedor.service.impl.CourseServiceImpl;
import com.lordedor.service.impl.CourseServiceImpl_Factory;
import com.lordedor.service.impl.CourseServiceImpl_MembersInjector;
import com.lordedor.service.impl.PartLearnServiceImpl;
import com.lordedor.service.impl.PartLearnServiceImpl_Factory;
import com.lordedor.service.impl.PartLearnServiceImpl_MembersInjector;
import com.lordedor.ui.activity.BookListActivity;
import com.lordedor.ui.activity.BookListActivity_MembersInjector;
import com.lordedor.ui.activity.BookSearchActivity;
import com.lordedor.ui.activity.BookSearchActivity_MembersInjector;
import com.lordedor.ui.activity.BookShelfActivity;
import com.lordedor.ui.activity.BookShelfActivity_MembersInjector;
import com.lordedor.ui.activity.BookTypeListActivity;
import com.lordedor.ui.activity.BookTypeListActivity_MembersInjector;
import com.lordedor.ui.activity.CourseActivity;
import com.lordedor.ui.activity.CourseActivity_MembersInjector;
import com.lordedor.ui.activity.CourseMoreActivity;
import com.lordedor.ui.activity.CourseMoreActivity_MembersInjector;
import com.lordedor.ui.activity.PostalLordeDorClassifyActivity;
import com.lordedor.ui.activity.PostalLordeDorClassifyActivity_MembersInjector;
import com.lordedor.ui.activity.PostalLordeDorListActivity;
import com.lordedor.ui.activity.PostalLordeDorListActivity_MembersInjector;
import com.lordedor.ui.activity.PostalLordeDorSearchActivity;
import com.lordedor.ui.activity.PostalLordeDorSearchActivity_MembersInjector;
import com.lordedor.ui.activity.SearchActivity;
import com.lordedor.ui.activity.SearchActivity_MembersInjector;
import com.lordedor.ui.activity.TodayLessonActivity;
import com.lordedor.ui.activity.TodayLessonActivity_MembersInjector;
import com.lordedor.ui.fragment.LordeDorFragment;
import com.lordedor.ui.fragment.LordeDorFragment_MembersInjector;
import com.lordedor.ui.fragment.PostalLordeDorSonFragment;
import com.lordedor.ui.fragment.PostalLordeDorSonFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLordeDorComponent implements LordeDorComponent {
  /**
   * Fields come in two kinds of chain: per service, an implementation injector, an implementation
   * provider and a module-bound interface provider; per screen, a presenter injector, a presenter
   * provider and a view injector.
   */
  private MembersInjector<PartLearnServiceImpl> partLearnServiceImplMembersInjector;

  private Provider<PartLearnServiceImpl> partLearnServiceImplProvider;

  private Provider<PartLearnService> providesPartLearnServiceProvider;

  private MembersInjector<LordeDorPresenter> lordeDorPresenterMembersInjector;

  private Provider<LordeDorPresenter> lordeDorPresenterProvider;

  private MembersInjector<LordeDorFragment> lordeDorFragmentMembersInjector;

  private MembersInjector<CourseServiceImpl> courseServiceImplMembersInjector;

  private Provider<CourseServiceImpl> courseServiceImplProvider;

  private Provider<CourseService> providesCourseServiceProvider;

  private MembersInjector<CoursePresenter> coursePresenterMembersInjector;

  private Provider<CoursePresenter> coursePresenterProvider;

  private MembersInjector<CourseActivity> courseActivityMembersInjector;

  private MembersInjector<BookServiceImpl> bookServiceImplMembersInjector;

  private Provider<BookServiceImpl> bookServiceImplProvider;

  private Provider<BookService> providesBookServiceProvider;

  private MembersInjector<BookListPresenter> bookListPresenterMembersInjector;

  private Provider<BookListPresenter> bookListPresenterProvider;

  private MembersInjector<BookListActivity> bookListActivityMembersInjector;

  private MembersInjector<CourseMorePresenter> courseMorePresenterMembersInjector;

  private Provider<CourseMorePresenter> courseMorePresenterProvider;

  private MembersInjector<CourseMoreActivity> courseMoreActivityMembersInjector;

  private MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private MembersInjector<BookTypeListPresenter> bookTypeListPresenterMembersInjector;

  private Provider<BookTypeListPresenter> bookTypeListPresenterProvider;

  private MembersInjector<BookTypeListActivity> bookTypeListActivityMembersInjector;

  private MembersInjector<BookSearchPresenter> bookSearchPresenterMembersInjector;

  private Provider<BookSearchPresenter> bookSearchPresenterProvider;

  private MembersInjector<BookSearchActivity> bookSearchActivityMembersInjector;

  private MembersInjector<BookShelfPresenter> bookShelfPresenterMembersInjector;

  private Provider<BookShelfPresenter> bookShelfPresenterProvider;

  private MembersInjector<BookShelfActivity> bookShelfActivityMembersInjector;

  private MembersInjector<PostalLordeDorSonPresenter> postalLordeDorSonPresenterMembersInjector;

  private Provider<PostalLordeDorSonPresenter> postalLordeDorSonPresenterProvider;

  private MembersInjector<PostalLordeDorSonFragment> postalLordeDorSonFragmentMembersInjector;

  private MembersInjector<PostalLordeDorClassifyPresenter>
      postalLordeDorClassifyPresenterMembersInjector;

  private Provider<PostalLordeDorClassifyPresenter> postalLordeDorClassifyPresenterProvider;

  private MembersInjector<PostalLordeDorClassifyActivity>
      postalLordeDorClassifyActivityMembersInjector;

  private MembersInjector<PostalLordeDorSearchPresenter>
      postalLordeDorSearchPresenterMembersInjector;

  private Provider<PostalLordeDorSearchPresenter> postalLordeDorSearchPresenterProvider;

  private MembersInjector<PostalLordeDorSearchActivity>
      postalLordeDorSearchActivityMembersInjector;

  private MembersInjector<PostalLordeDorListPresenter>
      postalLordeDorListPresenterMembersInjector;

  private Provider<PostalLordeDorListPresenter> postalLordeDorListPresenterProvider;

  private MembersInjector<PostalLordeDorListActivity>
      postalLordeDorListActivityMembersInjector;

  private MembersInjector<TodayLessonPresenter> todayLessonPresenterMembersInjector;

  private Provider<TodayLessonPresenter> todayLessonPresenterProvider;

  private MembersInjector<TodayLessonActivity> todayLessonActivityMembersInjector;

  /**
   * These two are assigned first because every presenter members injector below takes both of
   * them.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  /**
   * Wraps the outer component rather than holding a Context, so the context is looked up each time
   * get is called.
   */
  private Provider<Context> contextProvider;

  /**
   * Private so that a component can only come from Builder.build, which guarantees
   * activityComponent is non-null before initialize reads it.
   */
  private DaggerLordeDorComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: set activityComponent before build; lordeDorModule is optional and defaults to a
   * fresh module.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call reads fields assigned above it, so moving a line
   * below the line that uses it would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The wrappers keep the ActivityComponent itself, so lifecycleProvider() and context() are not
    // called here; each get on a wrapper calls them again.
    this.lifecycleProvider =
        new ActivityComponentLifecycleProvider(builder.activityComponent);

    this.contextProvider =
        new ActivityComponentContextProvider(builder.activityComponent);

    // LordeDorRepository_Factory.create returns one shared factory, but each get from it builds a
    // separate LordeDorRepository, so the three service implementations wired here are not handed
    // the same repository object by this factory.
    this.partLearnServiceImplMembersInjector =
        PartLearnServiceImpl_MembersInjector.create(LordeDorRepository_Factory.create());

    this.partLearnServiceImplProvider =
        PartLearnServiceImpl_Factory.create(partLearnServiceImplMembersInjector);

    // The interface binding goes through the module held by the builder. A module passed to the
    // builder therefore decides which PartLearnService is handed out. Only LordeDorPresenter
    // uses this service.
    this.providesPartLearnServiceProvider =
        LordeDorModule_ProvidesPartLearnServiceFactory.create(
            builder.lordeDorModule, partLearnServiceImplProvider);

    // The presenter receives lifecycle, context and the part learn service; its provider goes only
    // to the LordeDorFragment injector.
    this.lordeDorPresenterMembersInjector =
        LordeDorPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesPartLearnServiceProvider);

    this.lordeDorPresenterProvider =
        LordeDorPresenter_Factory.create(lordeDorPresenterMembersInjector);

    this.lordeDorFragmentMembersInjector =
        LordeDorFragment_MembersInjector.create(lordeDorPresenterProvider);

    // Same three-step chain as for the part learn service: repository factory, implementation,
    // then the module decides which CourseService is exposed.
    this.courseServiceImplMembersInjector =
        CourseServiceImpl_MembersInjector.create(LordeDorRepository_Factory.create());

    this.courseServiceImplProvider =
        CourseServiceImpl_Factory.create(courseServiceImplMembersInjector);

    // CourseService is used by three presenters, CoursePresenter, CourseMorePresenter and
    // SearchPresenter, so changing this module binding changes all three screens.
    this.providesCourseServiceProvider =
        LordeDorModule_ProvidesCourseServiceFactory.create(
            builder.lordeDorModule, courseServiceImplProvider);

    this.coursePresenterMembersInjector =
        CoursePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesCourseServiceProvider);

    this.coursePresenterProvider = CoursePresenter_Factory.create(coursePresenterMembersInjector);

    this.courseActivityMembersInjector = CourseActivity_MembersInjector.create(coursePresenterProvider);

    this.bookServiceImplMembersInjector =
        BookServiceImpl_MembersInjector.create(LordeDorRepository_Factory.create());

    this.bookServiceImplProvider = BookServiceImpl_Factory.create(bookServiceImplMembersInjector);

    // BookService feeds eight presenters, from BookListPresenter through TodayLessonPresenter, so
    // a module passed to the builder that returns a different BookService reaches all of them.
    this.providesBookServiceProvider =
        LordeDorModule_ProvidesBookServiceFactory.create(
            builder.lordeDorModule, bookServiceImplProvider);

    this.bookListPresenterMembersInjector =
        BookListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesBookServiceProvider);

    this.bookListPresenterProvider = BookListPresenter_Factory.create(bookListPresenterMembersInjector);

    this.bookListActivityMembersInjector = BookListActivity_MembersInjector.create(bookListPresenterProvider);

    // CourseMorePresenter shares the CourseService provider with CoursePresenter rather than
    // getting its own chain.
    this.courseMorePresenterMembersInjector =
        CourseMorePresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesCourseServiceProvider);

    this.courseMorePresenterProvider = CourseMorePresenter_Factory.create(courseMorePresenterMembersInjector);

    this.courseMoreActivityMembersInjector =
        CourseMoreActivity_MembersInjector.create(courseMorePresenterProvider);

    // SearchPresenter is wired to the course service, not the book service; BookSearchPresenter
    // further down is the one that takes BookService.
    this.searchPresenterMembersInjector =
        SearchPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesCourseServiceProvider);

    this.searchPresenterProvider = SearchPresenter_Factory.create(searchPresenterMembersInjector);

    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(searchPresenterProvider);

    this.bookTypeListPresenterMembersInjector =
        BookTypeListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesBookServiceProvider);

    this.bookTypeListPresenterProvider =
        BookTypeListPresenter_Factory.create(bookTypeListPresenterMembersInjector);

    this.bookTypeListActivityMembersInjector =
        BookTypeListActivity_MembersInjector.create(bookTypeListPresenterProvider);

    this.bookSearchPresenterMembersInjector =
        BookSearchPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesBookServiceProvider);

    this.bookSearchPresenterProvider =
        BookSearchPresenter_Factory.create(bookSearchPresenterMembersInjector);

    this.bookSearchActivityMembersInjector =
        BookSearchActivity_MembersInjector.create(bookSearchPresenterProvider);

    // BookShelfPresenter is the only presenter here given no service, just lifecycle and context,
    // so adding a service to it means adding a provider argument here.
    this.bookShelfPresenterMembersInjector =
        BookShelfPresenter_MembersInjector.create(lifecycleProvider, contextProvider);

    this.bookShelfPresenterProvider = BookShelfPresenter_Factory.create(bookShelfPresenterMembersInjector);

    this.bookShelfActivityMembersInjector = BookShelfActivity_MembersInjector.create(bookShelfPresenterProvider);

    // This chain and the LordeDorPresenter chain are the two that end in a fragment injector; the
    // others end in activity injectors.
    this.postalLordeDorSonPresenterMembersInjector =
        PostalLordeDorSonPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesBookServiceProvider);

    this.postalLordeDorSonPresenterProvider =
        PostalLordeDorSonPresenter_Factory.create(postalLordeDorSonPresenterMembersInjector);

    this.postalLordeDorSonFragmentMembersInjector =
        PostalLordeDorSonFragment_MembersInjector.create(postalLordeDorSonPresenterProvider);

    this.postalLordeDorClassifyPresenterMembersInjector =
        PostalLordeDorClassifyPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesBookServiceProvider);

    this.postalLordeDorClassifyPresenterProvider =
        PostalLordeDorClassifyPresenter_Factory.create(
            postalLordeDorClassifyPresenterMembersInjector);

    this.postalLordeDorClassifyActivityMembersInjector =
        PostalLordeDorClassifyActivity_MembersInjector.create(
            postalLordeDorClassifyPresenterProvider);

    this.postalLordeDorSearchPresenterMembersInjector =
        PostalLordeDorSearchPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesBookServiceProvider);

    this.postalLordeDorSearchPresenterProvider =
        PostalLordeDorSearchPresenter_Factory.create(
            postalLordeDorSearchPresenterMembersInjector);

    this.postalLordeDorSearchActivityMembersInjector =
        PostalLordeDorSearchActivity_MembersInjector.create(
            postalLordeDorSearchPresenterProvider);

    this.postalLordeDorListPresenterMembersInjector =
        PostalLordeDorListPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesBookServiceProvider);

    this.postalLordeDorListPresenterProvider =
        PostalLordeDorListPresenter_Factory.create(postalLordeDorListPresenterMembersInjector);

    this.postalLordeDorListActivityMembersInjector =
        PostalLordeDorListActivity_MembersInjector.create(postalLordeDorListPresenterProvider);

    // Last chain; nothing after it depends on it, so new screens can be appended below as long as
    // their inputs are assigned above.
    this.todayLessonPresenterMembersInjector =
        TodayLessonPresenter_MembersInjector.create(
            lifecycleProvider, contextProvider, providesBookServiceProvider);

    this.todayLessonPresenterProvider = TodayLessonPresenter_Factory.create(todayLessonPresenterMembersInjector);

    this.todayLessonActivityMembersInjector = TodayLessonActivity_MembersInjector.create(todayLessonPresenterProvider);
  }

  /**
   * Fills the members of a fragment that already exists; nothing is constructed for the view
   * itself, only its presenter through lordeDorPresenterProvider.
   */
  @Override
  public void inject(LordeDorFragment lordeDorFragment) {
    lordeDorFragmentMembersInjector.injectMembers(lordeDorFragment);
  }

  /**
   * Same pattern for each overload: the call reaches only the injector built for that exact view
   * type during initialize.
   */
  @Override
  public void inject(CourseActivity courseActivity) {
    courseActivityMembersInjector.injectMembers(courseActivity);
  }

  @Override
  public void inject(BookListActivity bookListActivity) {
    bookListActivityMembersInjector.injectMembers(bookListActivity);
  }

  @Override
  public void inject(CourseMoreActivity courseMoreActivity) {
    courseMoreActivityMembersInjector.injectMembers(courseMoreActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  @Override
  public void inject(BookTypeListActivity bookTypeListActivity) {
    bookTypeListActivityMembersInjector.injectMembers(bookTypeListActivity);
  }

  @Override
  public void inject(BookSearchActivity bookSearchActivity) {
    bookSearchActivityMembersInjector.injectMembers(bookSearchActivity);
  }

  /**
   * The presenter injected here comes from the chain without a service, so the activity gets
   * lifecycle and context wiring only.
   */
  @Override
  public void inject(BookShelfActivity bookShelfActivity) {
    bookShelfActivityMembersInjector.injectMembers(bookShelfActivity);
  }

  @Override
  public void inject(PostalLordeDorSonFragment postalLordeDorSonFragment) {
    // Uses the PostalLordeDorSonPresenter chain, which draws on BookService.
    postalLordeDorSonFragmentMembersInjector.injectMembers(postalLordeDorSonFragment);
  }

  @Override
  public void inject(PostalLordeDorClassifyActivity postalLordeDorClassifyActivity) {
    postalLordeDorClassifyActivityMembersInjector.injectMembers(postalLordeDorClassifyActivity);
  }

  @Override
  public void inject(PostalLordeDorSearchActivity postalLordeDorSearchActivity) {
    postalLordeDorSearchActivityMembersInjector.injectMembers(postalLordeDorSearchActivity);
  }

  @Override
  public void inject(PostalLordeDorListActivity postalLordeDorListActivity) {
    postalLordeDorListActivityMembersInjector.injectMembers(postalLordeDorListActivity);
  }

  @Override
  public void inject(TodayLessonActivity todayLessonActivity) {
    // Last of the thirteen inject overloads; each one maps one view type to one injector field.
    todayLessonActivityMembersInjector.injectMembers(todayLessonActivity);
  }

  /**
   * Collects the two inputs before construction. The builder can be reused: components built from
   * it share the same LordeDorModule instance, but each gets its own provider fields.
   */
  public static final class Builder {
    private LordeDorModule lordeDorModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    public LordeDorComponent build() {
      // The default module is created only when none was set, and it is stored in the builder, so
      // a second build reuses that same module.
      if (lordeDorModule == null) {
        this.lordeDorModule = new LordeDorModule();
      }
      // ActivityComponent has no default; without it the lifecycle and context wrappers would hold
      // null, so build fails early with an IllegalStateException naming the missing type.
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLordeDorComponent(this);
    }

    public Builder lordeDorModule(LordeDorModule lordeDorModule) {
      // Null is rejected at once with a NullPointerException, so build's null check only sees a
      // module that was never set.
      this.lordeDorModule = Preconditions.checkNotNull(lordeDorModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected here too, so the IllegalStateException in build covers only a setter that
      // was never called.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts the outer component's lifecycleProvider() to a Provider so it can be passed into
   * members injectors; no value is cached between calls.
   */
  private static class ActivityComponentLifecycleProvider implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    ActivityComponentLifecycleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      // A null from the outer component becomes a NullPointerException with this message at the
      // moment get is called, instead of a null value flowing into a presenter.
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as above, for the outer component's context() method.
   */
  private static class ActivityComponentContextProvider implements Provider<Context> {
    private final ActivityComponent activityComponent;

    ActivityComponentContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      // Each call asks the outer component again, so whatever Context it returns at that moment is
      // the one handed out; null fails with the message shown.
      return Preconditions.checkNotNull(
          activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
