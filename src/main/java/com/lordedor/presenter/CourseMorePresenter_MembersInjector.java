/*
 * Fills the lifecycleProvider, context and service fields of an existing CourseMorePresenter from
 * three providers held since construction. The service comes from a CourseService provider. The
 * fields are assigned directly, so they must stay reachable from this package.
 */
package com.lordedor.presenter;

import android.content.Context;

import com.lordedor.service.CourseService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseMorePresenter_MembersInjector
    implements MembersInjector<CourseMorePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CourseService> serviceProvider;

  public CourseMorePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CourseService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CourseMorePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CourseService> serviceProvider) {
    return new CourseMorePresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(CourseMorePresenter instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, in this order, and the presenter keeps whatever
    // each provider returns at that moment.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
