/*
 * Fills a TodayLessonPresenter with a lifecycle provider, an Android context and a book service,
 * each read from a Dagger Provider held in a final field since construction. The providers are
 * queried only inside injectMembers, so building this injector fetches nothing until a presenter
 * is actually injected.
 */
package com.lordedor.presenter;

import android.content.Context;

import com.lordedor.service.BookService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayLessonPresenter_MembersInjector implements MembersInjector<TodayLessonPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BookService> serviceProvider;

  public TodayLessonPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<BookService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<TodayLessonPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<BookService> serviceProvider) {
    return new TodayLessonPresenter_MembersInjector(lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(TodayLessonPresenter instance) {
    // Null is refused before any provider runs, so a failed call has no provider side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These three assignments do not depend on each other, so their order has no effect on the
    // result.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }

}
