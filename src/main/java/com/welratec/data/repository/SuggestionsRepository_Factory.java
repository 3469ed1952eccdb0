/*
 * Dagger factory for SuggestionsRepository. Because it takes no dependencies, create() returns one
 * shared INSTANCE, while each get() builds a new repository.
 */
package com.welratec.data.repository;

import dagger.internal.Factory;

public final class SuggestionsRepository_Factory implements Factory<SuggestionsRepository> {
  private static final SuggestionsRepository_Factory INSTANCE = new SuggestionsRepository_Factory();

  @Override
  public SuggestionsRepository get() {
    return new SuggestionsRepository();
  }

  public static Factory<SuggestionsRepository> create() {
    return INSTANCE;
  }
}
