/*
 * Builds BookDetailsPresenter objects for injection: each get constructs a new presenter with the
 * no-argument constructor and fills its fields through the stored members injector before
 * returning it.
 */
package com.solvolix.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookDetailsPresenter_Factory implements Factory<BookDetailsPresenter> {
  private final MembersInjector<BookDetailsPresenter> bookDetailsPresenterMembersInjector;

  public BookDetailsPresenter_Factory(
      MembersInjector<BookDetailsPresenter> bookDetailsPresenterMembersInjector) {
    this.bookDetailsPresenterMembersInjector = bookDetailsPresenterMembersInjector;
  }

  @Override
  public BookDetailsPresenter get() {
    // Injecting before returning means callers only receive presenters whose injected fields are
    // already set.
    return MembersInjectors.injectMembers(
        bookDetailsPresenterMembersInjector, new BookDetailsPresenter());
  }

  public static Factory<BookDetailsPresenter> create(
      MembersInjector<BookDetailsPresenter> bookDetailsPresenterMembersInjector) {
    return new BookDetailsPresenter_Factory(bookDetailsPresenterMembersInjector);
  }
}
