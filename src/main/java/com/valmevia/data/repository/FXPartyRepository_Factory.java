/*
 * Supplies FXPartyRepository objects to Dagger through one shared factory instance; every get call
 * builds a fresh repository with its no-argument constructor.
 */
package com.valmevia.data.repository;

import dagger.internal.Factory;

public final class FXPartyRepository_Factory implements Factory<FXPartyRepository> {
  private static final FXPartyRepository_Factory INSTANCE = new FXPartyRepository_Factory();

  @Override
  public FXPartyRepository get() {
    return new FXPartyRepository();
  }

  public static Factory<FXPartyRepository> create() {
    return INSTANCE;
  }
}
