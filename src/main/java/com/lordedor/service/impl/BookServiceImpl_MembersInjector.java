/*
 * Gives a BookServiceImpl its LordeDorRepository by asking a Dagger Provider, stored at
 * construction, for one value on each injectMembers call.
 */
package com.lordedor.service.impl;

import com.lordedor.data.repository.LordeDorRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookServiceImpl_MembersInjector implements MembersInjector<BookServiceImpl> {
  private final Provider<LordeDorRepository> repositoryProvider;

  public BookServiceImpl_MembersInjector(Provider<LordeDorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BookServiceImpl> create(Provider<LordeDorRepository> repositoryProvider) {
    return new BookServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BookServiceImpl instance) {
    // Null fails before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The repository field must be visible within this package for this direct write to compile.
    instance.repository = repositoryProvider.get();
  }

}
