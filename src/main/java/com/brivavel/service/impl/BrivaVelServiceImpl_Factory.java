/*
 * Produces BrivaVelServiceImpl objects on demand: create wraps a members injector, and get pairs a
 * plain constructor call with that injector so the repository field is set before the caller sees
 * the object.
 */
package com.brivavel.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() creates a new BrivaVelServiceImpl with its no-argument constructor, then fills
 * its injected fields before returning it.
 */
public final class BrivaVelServiceImpl_Factory
    implements Factory<BrivaVelServiceImpl> {
  private final MembersInjector<BrivaVelServiceImpl>
      brivaVelServiceImplMembersInjector;

  public BrivaVelServiceImpl_Factory(
      MembersInjector<BrivaVelServiceImpl>
          brivaVelServiceImplMembersInjector) {
    this.brivaVelServiceImplMembersInjector =
        brivaVelServiceImplMembersInjector;
  }

  @Override
  public BrivaVelServiceImpl get() {
    // Nothing is cached here, so every get() call returns a distinct instance.
    return MembersInjectors.injectMembers(
        brivaVelServiceImplMembersInjector, new BrivaVelServiceImpl());
  }

  public static Factory<BrivaVelServiceImpl> create(
      MembersInjector<BrivaVelServiceImpl>
          brivaVelServiceImplMembersInjector) {
    return new BrivaVelServiceImpl_Factory(
        brivaVelServiceImplMembersInjector);
  }
}
