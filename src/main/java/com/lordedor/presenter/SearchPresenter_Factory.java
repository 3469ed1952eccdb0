/*
 * Supplies SearchPresenter instances to Dagger, constructing each one with the no-argument
 * constructor and then running the held members injector on it.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  public SearchPresenter_Factory(MembersInjector<SearchPresenter> searchPresenterMembersInjector) {
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
  }

  @Override
  public SearchPresenter get() {
    // A fresh presenter is built on each call, and injection finishes before the return, so its
    // fields are set by the time the caller gets it.
    return MembersInjectors.injectMembers(searchPresenterMembersInjector, new SearchPresenter());
  }

  public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> searchPresenterMembersInjector) {
    return new SearchPresenter_Factory(searchPresenterMembersInjector);
  }
}
