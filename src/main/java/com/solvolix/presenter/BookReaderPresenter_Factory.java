/*
 * Builds BookReaderPresenter objects: each get makes a new presenter with the no-argument
 * constructor and passes it through the stored members injector before returning it.
 */
package com.solvolix.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookReaderPresenter_Factory implements Factory<BookReaderPresenter> {
  private final MembersInjector<BookReaderPresenter> bookReaderPresenterMembersInjector;

  public BookReaderPresenter_Factory(
      MembersInjector<BookReaderPresenter> bookReaderPresenterMembersInjector) {
    this.bookReaderPresenterMembersInjector = bookReaderPresenterMembersInjector;
  }

  @Override
  public BookReaderPresenter get() {
    // Because injection runs first, every returned presenter already has its injected fields set.
    return MembersInjectors.injectMembers(
        bookReaderPresenterMembersInjector, new BookReaderPresenter());
  }

  public static Factory<BookReaderPresenter> create(
      MembersInjector<BookReaderPresenter> bookReaderPresenterMembersInjector) {
    return new BookReaderPresenter_Factory(bookReaderPresenterMembersInjector);
  }
}
