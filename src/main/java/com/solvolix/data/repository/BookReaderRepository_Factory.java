/*
 * Dagger factory with one shared instance whose get builds a new BookReaderRepository on every
 * call, so repositories are never shared.
 */
package com.solvolix.data.repository;

import dagger.internal.Factory;

public final class BookReaderRepository_Factory implements Factory<BookReaderRepository> {
  private static final BookReaderRepository_Factory INSTANCE = new BookReaderRepository_Factory();

  @Override
  public BookReaderRepository get() {
    return new BookReaderRepository();
  }

  public static Factory<BookReaderRepository> create() {
    return INSTANCE;
  }
}
