/*
 * Supplies FxTaskRepository objects to Dagger: create always returns one shared, stateless
 * factory, and each get call builds a new repository.
 */
package com.rallaria.data.repository;

import dagger.internal.Factory;

public final class FxTaskRepository_Factory implements Factory<FxTaskRepository> {
  private static final FxTaskRepository_Factory INSTANCE = new FxTaskRepository_Factory();

  @Override
  public FxTaskRepository get() {
    return new FxTaskRepository();
  }

  public static Factory<FxTaskRepository> create() {
    return INSTANCE;
  }
}
