/*
 * Creates CourseMorePresenter objects. Each get call builds a fresh presenter with the no-argument
 * constructor and runs the stored members injector on it before returning it.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseMorePresenter_Factory implements Factory<CourseMorePresenter> {
  private final MembersInjector<CourseMorePresenter> courseMorePresenterMembersInjector;

  public CourseMorePresenter_Factory(
      MembersInjector<CourseMorePresenter> courseMorePresenterMembersInjector) {
    this.courseMorePresenterMembersInjector = courseMorePresenterMembersInjector;
  }

  @Override
  public CourseMorePresenter get() {
    // The injector fills the new instance's fields and the same instance is returned, so callers
    // never see it half set up.
    return MembersInjectors.injectMembers(
        courseMorePresenterMembersInjector, new CourseMorePresenter());
  }

  public static Factory<CourseMorePresenter> create(
      MembersInjector<CourseMorePresenter> courseMorePresenterMembersInjector) {
    return new CourseMorePresenter_Factory(courseMorePresenterMembersInjector);
  }
}
