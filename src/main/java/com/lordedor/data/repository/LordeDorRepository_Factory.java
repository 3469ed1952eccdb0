/*
 * Hands out a single shared factory instance, whose get builds a new LordeDorRepository on every
 * call with no caching.
 */
package com.lordedor.data.repository;

import dagger.internal.Factory;

public final class LordeDorRepository_Factory implements Factory<LordeDorRepository> {
  private static final LordeDorRepository_Factory INSTANCE = new LordeDorRepository_Factory();

  @Override
  public LordeDorRepository get() {
    return new LordeDorRepository();
  }

  public static Factory<LordeDorRepository> create() {
    return INSTANCE;
  }
}
