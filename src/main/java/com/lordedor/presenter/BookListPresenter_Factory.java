/*
 * Creates BookListPresenter objects. Each get call builds a fresh presenter with the no-argument
 * constructor and runs the stored members injector on it before returning it.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookListPresenter_Factory implements Factory<BookListPresenter> {
  private final MembersInjector<BookListPresenter> bookListPresenterMembersInjector;

  public BookListPresenter_Factory(
      MembersInjector<BookListPresenter> bookListPresenterMembersInjector) {
    this.bookListPresenterMembersInjector = bookListPresenterMembersInjector;
  }

  @Override
  public BookListPresenter get() {
    // The injector fills the new instance's fields and the same instance is returned, so callers
    // never see it unfilled.
    return MembersInjectors.injectMembers(
        bookListPresenterMembersInjector, new BookListPresenter());
  }

  public static Factory<BookListPresenter> create(
      MembersInjector<BookListPresenter> bookListPresenterMembersInjector) {
    return new BookListPresenter_Factory(bookListPresenterMembersInjector);
  }
}
