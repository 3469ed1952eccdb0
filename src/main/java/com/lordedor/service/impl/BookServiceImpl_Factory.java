/*
 * Produces BookServiceImpl objects for Dagger by constructing one with its no-argument constructor
 * and passing it to the held members injector before returning it.
 */
package com.lordedor.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookServiceImpl_Factory implements Factory<BookServiceImpl> {
  private final MembersInjector<BookServiceImpl> bookServiceImplMembersInjector;

  public BookServiceImpl_Factory(MembersInjector<BookServiceImpl> bookServiceImplMembersInjector) {
    this.bookServiceImplMembersInjector = bookServiceImplMembersInjector;
  }

  @Override
  public BookServiceImpl get() {
    // A new service is built on each call, and the factory itself keeps no instance.
    return MembersInjectors.injectMembers(bookServiceImplMembersInjector, new BookServiceImpl());
  }

  public static Factory<BookServiceImpl> create(MembersInjector<BookServiceImpl> bookServiceImplMembersInjector) {
    return new BookServiceImpl_Factory(bookServiceImplMembersInjector);
  }
}
