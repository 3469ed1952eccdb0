/*
 * Produces a new FxCadreServiceImpl on each get call and runs the stored members injector on it
 * before returning it. Because it is a Provider of FxCadreServiceImpl, it matches the
 * serviceProvider argument that FxCadreModule_ProvidesServiceFactory accepts.
 */
package com.calnotra.fxcadrecenter.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxCadreServiceImpl_Factory implements Factory<FxCadreServiceImpl> {
  private final MembersInjector<FxCadreServiceImpl> fxCadreServiceImplMembersInjector;

  public FxCadreServiceImpl_Factory(
      MembersInjector<FxCadreServiceImpl> fxCadreServiceImplMembersInjector) {
    this.fxCadreServiceImplMembersInjector = fxCadreServiceImplMembersInjector;
  }

  @Override
  public FxCadreServiceImpl get() {
    // The service is constructed with its no-argument constructor and injected before it is
    // returned, and no instance is kept between calls.
    return MembersInjectors.injectMembers(
        fxCadreServiceImplMembersInjector, new FxCadreServiceImpl());
  }

  public static Factory<FxCadreServiceImpl> create(
      MembersInjector<FxCadreServiceImpl> fxCadreServiceImplMembersInjector) {
    return new FxCadreServiceImpl_Factory(fxCadreServiceImplMembersInjector);
  }
}
