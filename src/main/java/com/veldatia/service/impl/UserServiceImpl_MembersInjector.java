/*
 * Sets the repository field of an already constructed UserServiceImpl from a Provider of
 * UserRepository. UserServiceImpl_Factory applies it right after construction.
 */
package com.veldatia.service.impl;

import com.veldatia.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserServiceImpl_MembersInjector implements MembersInjector<UserServiceImpl> {
  private final Provider<UserRepository> repositoryProvider;

  public UserServiceImpl_MembersInjector(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserServiceImpl> create(Provider<UserRepository> repositoryProvider) {
    return new UserServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is asked again on every injection, so the field receives whatever that binding
    // returns at that moment. A null instance has already been refused above.
    instance.repository = repositoryProvider.get();
  }
}
