/*
 * Creates BookTypeListPresenter objects. Each get call builds a fresh presenter with the
 * no-argument constructor and runs the stored members injector on it before returning it.
 */
package com.lordedor.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookTypeListPresenter_Factory implements Factory<BookTypeListPresenter> {
  private final MembersInjector<BookTypeListPresenter> bookTypeListPresenterMembersInjector;

  public BookTypeListPresenter_Factory(
      MembersInjector<BookTypeListPresenter> bookTypeListPresenterMembersInjector) {
    this.bookTypeListPresenterMembersInjector = bookTypeListPresenterMembersInjector;
  }

  @Override
  public BookTypeListPresenter get() {
    // The injector fills the new instance's fields and the same instance is returned, so callers
    // never see an unfilled BookTypeListPresenter.
    return MembersInjectors.injectMembers(
        bookTypeListPresenterMembersInjector, new BookTypeListPresenter());
  }

  public static Factory<BookTypeListPresenter> create(
      MembersInjector<BookTypeListPresenter> bookTypeListPresenterMembersInjector) {
    return new BookTypeListPresenter_Factory(bookTypeListPresenterMembersInjector);
  }
}
