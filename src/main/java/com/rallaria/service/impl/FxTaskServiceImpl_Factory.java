/*
 * Supplies FxTaskServiceImpl objects. get() creates one with the no-argument constructor and
 * injects its repository before returning it.
 */
package com.rallaria.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskServiceImpl_Factory implements Factory<FxTaskServiceImpl> {
  private final MembersInjector<FxTaskServiceImpl> fxTaskServiceImplMembersInjector;

  public FxTaskServiceImpl_Factory(
      MembersInjector<FxTaskServiceImpl> fxTaskServiceImplMembersInjector) {
    this.fxTaskServiceImplMembersInjector = fxTaskServiceImplMembersInjector;
  }

  @Override
  public FxTaskServiceImpl get() {
    // A new service is built and injected on every call; this factory caches nothing.
    return MembersInjectors.injectMembers(fxTaskServiceImplMembersInjector, new FxTaskServiceImpl());
  }

  /**
   * Wraps the given injector in a factory typed as Factory.
   */
  public static Factory<FxTaskServiceImpl> create(
      MembersInjector<FxTaskServiceImpl> fxTaskServiceImplMembersInjector) {
    return new FxTaskServiceImpl_Factory(fxTaskServiceImplMembersInjector);
  }
}
