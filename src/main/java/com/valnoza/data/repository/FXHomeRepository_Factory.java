/*
 * A stateless factory shared as one static instance; each call to get() builds a new
 * FXHomeRepository with its no-argument constructor.
 */
package com.valnoza.data.repository;

import dagger.internal.Factory;

public final class FXHomeRepository_Factory implements Factory<FXHomeRepository> {
  private static final FXHomeRepository_Factory INSTANCE = new FXHomeRepository_Factory();

  @Override
  public FXHomeRepository get() {
    return new FXHomeRepository();
  }

  public static Factory<FXHomeRepository> create() {
    return INSTANCE;
  }
}
