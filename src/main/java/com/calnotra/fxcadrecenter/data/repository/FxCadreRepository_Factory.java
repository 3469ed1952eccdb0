/*
 * Dagger factory for FxCadreRepository: create() returns one shared instance, and each get()
 * builds a new repository with its no-argument constructor.
 */
package com.calnotra.fxcadrecenter.data.repository;

import dagger.internal.Factory;

public final class FxCadreRepository_Factory implements Factory<FxCadreRepository> {
  private static final FxCadreRepository_Factory INSTANCE = new FxCadreRepository_Factory();

  @Override
  public FxCadreRepository get() {
    return new FxCadreRepository();
  }

  public static Factory<FxCadreRepository> create() {
    return INSTANCE;
  }
}
