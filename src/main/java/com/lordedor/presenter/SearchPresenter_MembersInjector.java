/*
 * Sets a SearchPresenter's lifecycle provider, Android context and service, pulling each from a
 * Dagger Provider passed in at construction. Unlike the Postal presenters' injectors, the service
 * here is a CourseService rather than a BookService, so the graph must bind CourseService for this
 * presenter to be filled.
 */
package com.lordedor.presenter;

import android.content.Context;

import com.lordedor.service.CourseService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CourseService> serviceProvider;

  public SearchPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CourseService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SearchPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<CourseService> serviceProvider) {
    return new SearchPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // Rejecting null up front means the providers are consulted only for a real target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    // The provider is asked again on each call, so the field holds whatever that binding yields at
    // injection time.
    instance.service = serviceProvider.get();
  }

}
