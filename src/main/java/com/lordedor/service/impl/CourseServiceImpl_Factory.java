/*
 * Makes CourseServiceImpl objects for Dagger: get builds one with the no-argument constructor and
 * lets the stored members injector fill it in before returning it.
 */
package com.lordedor.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CourseServiceImpl_Factory implements Factory<CourseServiceImpl> {
  private final MembersInjector<CourseServiceImpl> courseServiceImplMembersInjector;

  public CourseServiceImpl_Factory(MembersInjector<CourseServiceImpl> courseServiceImplMembersInjector) {
    this.courseServiceImplMembersInjector = courseServiceImplMembersInjector;
  }

  @Override
  public CourseServiceImpl get() {
    // Every call yields a separate, already injected service, because this factory holds no
    // instance between calls.
    return MembersInjectors.injectMembers(courseServiceImplMembersInjector, new CourseServiceImpl());
  }

  public static Factory<CourseServiceImpl> create(MembersInjector<CourseServiceImpl> courseServiceImplMembersInjector) {
    return new CourseServiceImpl_Factory(courseServiceImplMembersInjector);
  }
}
