/*
 * Builds BookRackPresenter objects: each get creates a new presenter with the no-argument
 * constructor and runs the stored members injector on it before returning.
 */
package com.solvolix.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookRackPresenter_Factory implements Factory<BookRackPresenter> {
  private final MembersInjector<BookRackPresenter> bookRackPresenterMembersInjector;

  public BookRackPresenter_Factory(
      MembersInjector<BookRackPresenter> bookRackPresenterMembersInjector) {
    this.bookRackPresenterMembersInjector = bookRackPresenterMembersInjector;
  }

  @Override
  public BookRackPresenter get() {
    // Injection happens before the return, so callers never hold a presenter with its injected
    // fields still unset.
    return MembersInjectors.injectMembers(
        bookRackPresenterMembersInjector, new BookRackPresenter());
  }

  public static Factory<BookRackPresenter> create(
      MembersInjector<BookRackPresenter> bookRackPresenterMembersInjector) {
    return new BookRackPresenter_Factory(bookRackPresenterMembersInjector);
  }
}
