/*
 * Builds a new QuestionnaireRepository with its no-argument constructor on each get(). create()
 * hands out one shared factory, which holds no state.
 */
package com.evrivex.data.repository;

import dagger.internal.Factory;

public final class QuestionnaireRepository_Factory implements Factory<QuestionnaireRepository> {
  private static final QuestionnaireRepository_Factory INSTANCE = new QuestionnaireRepository_Factory();

  @Override
  public QuestionnaireRepository get() {
    return new QuestionnaireRepository();
  }

  public static Factory<QuestionnaireRepository> create() {
    return INSTANCE;
  }
}
