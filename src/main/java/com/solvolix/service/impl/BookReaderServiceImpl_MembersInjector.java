/*
 * Fills the repository field of an already constructed BookReaderServiceImpl from a Provider, for
 * objects built elsewhere, such as by the factory beside it.
 */
package com.solvolix.service.impl;

import com.solvolix.data.repository.BookReaderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookReaderServiceImpl_MembersInjector
    implements MembersInjector<BookReaderServiceImpl> {
  private final Provider<BookReaderRepository> repositoryProvider;

  public BookReaderServiceImpl_MembersInjector(Provider<BookReaderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BookReaderServiceImpl> create(
      Provider<BookReaderRepository> repositoryProvider) {
    return new BookReaderServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BookReaderServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so whether two services share one repository depends
    // on how that provider is scoped.
    instance.repository = repositoryProvider.get();
  }
}
