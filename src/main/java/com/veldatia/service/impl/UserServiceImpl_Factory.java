/*
 * Creates a new UserServiceImpl on each get() with its no-argument constructor. It then runs the
 * stored MembersInjector on that object, so the repository field is set before the object is
 * returned.
 */
package com.veldatia.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserServiceImpl_Factory implements Factory<UserServiceImpl> {
  private final MembersInjector<UserServiceImpl> userServiceImplMembersInjector;

  public UserServiceImpl_Factory(MembersInjector<UserServiceImpl> userServiceImplMembersInjector) {
    this.userServiceImplMembersInjector = userServiceImplMembersInjector;
  }

  @Override
  public UserServiceImpl get() {
    // Nothing is cached, so each call yields a separate service instance.
    return MembersInjectors.injectMembers(userServiceImplMembersInjector, new UserServiceImpl());
  }

  public static Factory<UserServiceImpl> create(
      MembersInjector<UserServiceImpl> userServiceImplMembersInjector) {
    return new UserServiceImpl_Factory(userServiceImplMembersInjector);
  }
}
