/*
 * Supplies BookReaderServiceImpl objects for dependency injection: create() wraps a members
 * injector, and each get() builds a fresh object with the no-argument constructor and then fills
 * its injected fields through that injector.
 */
package com.solvolix.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookReaderServiceImpl_Factory implements Factory<BookReaderServiceImpl> {
  private final MembersInjector<BookReaderServiceImpl> bookReaderServiceImplMembersInjector;

  public BookReaderServiceImpl_Factory(
      MembersInjector<BookReaderServiceImpl> bookReaderServiceImplMembersInjector) {
    this.bookReaderServiceImplMembersInjector = bookReaderServiceImplMembersInjector;
  }

  @Override
  public BookReaderServiceImpl get() {
    // Construction comes before injection, so injected fields are still unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        bookReaderServiceImplMembersInjector, new BookReaderServiceImpl());
  }

  public static Factory<BookReaderServiceImpl> create(
      MembersInjector<BookReaderServiceImpl> bookReaderServiceImplMembersInjector) {
    return new BookReaderServiceImpl_Factory(bookReaderServiceImplMembersInjector);
  }
}
