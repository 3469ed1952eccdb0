/*
 * Creates PartLearnServiceImpl objects for Dagger by calling the no-argument constructor and then
 * passing the new object through the members injector supplied at creation.
 */
package com.lordedor.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PartLearnServiceImpl_Factory implements Factory<PartLearnServiceImpl> {
  private final MembersInjector<PartLearnServiceImpl> partLearnServiceImplMembersInjector;

  public PartLearnServiceImpl_Factory(MembersInjector<PartLearnServiceImpl> partLearnServiceImplMembersInjector) {
    this.partLearnServiceImplMembersInjector = partLearnServiceImplMembersInjector;
  }

  @Override
  public PartLearnServiceImpl get() {
    // A distinct service is built on each get, and injection completes before it is returned, so
    // its fields are never seen unset.
    return MembersInjectors.injectMembers(partLearnServiceImplMembersInjector, new PartLearnServiceImpl());
  }

  public static Factory<PartLearnServiceImpl> create(MembersInjector<PartLearnServiceImpl> partLearnServiceImplMembersInjector) {
    return new PartLearnServiceImpl_Factory(partLearnServiceImplMembersInjector);
  }
}
