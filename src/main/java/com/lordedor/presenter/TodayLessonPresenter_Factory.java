/*
 * Builds TodayLessonPresenter objects for Dagger: get creates one with the no-argument constructor
 * and runs the stored members injector on it before returning it.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TodayLessonPresenter_Factory implements Factory<TodayLessonPresenter> {
  private final MembersInjector<TodayLessonPresenter> todayLessonPresenterMembersInjector;

  public TodayLessonPresenter_Factory(MembersInjector<TodayLessonPresenter> todayLessonPresenterMembersInjector) {
    this.todayLessonPresenterMembersInjector = todayLessonPresenterMembersInjector;
  }

  @Override
  public TodayLessonPresenter get() {
    // Nothing is cached here, so every get yields a new, fully injected presenter, and sharing one
    // presenter has to be arranged outside this factory.
    return MembersInjectors.injectMembers(todayLessonPresenterMembersInjector, new TodayLessonPresenter());
  }

  public static Factory<TodayLessonPresenter> create(MembersInjector<TodayLessonPresenter> todayLessonPresenterMembersInjector) {
    return new TodayLessonPresenter_Factory(todayLessonPresenterMembersInjector);
  }
}
