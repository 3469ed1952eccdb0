/*
 * Creates BookShelfPresenter objects. Each get call builds a fresh presenter with the no-argument
 * constructor and runs the stored members injector on it before returning it.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookShelfPresenter_Factory implements Factory<BookShelfPresenter> {
  private final MembersInjector<BookShelfPresenter> bookShelfPresenterMembersInjector;

  public BookShelfPresenter_Factory(
      MembersInjector<BookShelfPresenter> bookShelfPresenterMembersInjector) {
    this.bookShelfPresenterMembersInjector = bookShelfPresenterMembersInjector;
  }

  @Override
  public BookShelfPresenter get() {
    // The injector fills the new instance's fields and the same instance is returned, so callers
    // never see it unfilled.
    return MembersInjectors.injectMembers(
        bookShelfPresenterMembersInjector, new BookShelfPresenter());
  }

  public static Factory<BookShelfPresenter> create(
      MembersInjector<BookShelfPresenter> bookShelfPresenterMembersInjector) {
    return new BookShelfPresenter_Factory(bookShelfPresenterMembersInjector);
  }
}
