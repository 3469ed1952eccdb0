/*
 * Creates CoursePresenter objects. Each get call builds a fresh presenter with the no-argument
 * constructor and runs the stored members injector on it before returning it.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private final MembersInjector<CoursePresenter> coursePresenterMembersInjector;

  public CoursePresenter_Factory(
      MembersInjector<CoursePresenter> coursePresenterMembersInjector) {
    this.coursePresenterMembersInjector = coursePresenterMembersInjector;
  }

  @Override
  public CoursePresenter get() {
    // The injector fills the new instance's fields and the same instance is returned to the
    // caller.
    return MembersInjectors.injectMembers(
        coursePresenterMembersInjector, new CoursePresenter());
  }

  public static Factory<CoursePresenter> create(
      MembersInjector<CoursePresenter> coursePresenterMembersInjector) {
    return new CoursePresenter_Factory(coursePresenterMembersInjector);
  }
}
