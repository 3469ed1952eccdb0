/*
 * Creates BookSearchPresenter objects. Each get call builds a fresh presenter with the no-argument
 * constructor and runs the stored members injector on it before returning it.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookSearchPresenter_Factory implements Factory<BookSearchPresenter> {
  private final MembersInjector<BookSearchPresenter> bookSearchPresenterMembersInjector;

  public BookSearchPresenter_Factory(
      MembersInjector<BookSearchPresenter> bookSearchPresenterMembersInjector) {
    this.bookSearchPresenterMembersInjector = bookSearchPresenterMembersInjector;
  }

  @Override
  public BookSearchPresenter get() {
    // The injector fills the new instance's fields and the same instance is returned, so callers
    // never see it half set up.
    return MembersInjectors.injectMembers(
        bookSearchPresenterMembersInjector, new BookSearchPresenter());
  }

  public static Factory<BookSearchPresenter> create(
      MembersInjector<BookSearchPresenter> bookSearchPresenterMembersInjector) {
    return new BookSearchPresenter_Factory(bookSearchPresenterMembersInjector);
  }
}
