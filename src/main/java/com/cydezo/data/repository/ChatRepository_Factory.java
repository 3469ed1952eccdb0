/*
 * Supplies ChatRepository objects through one shared factory instance, and each get call builds a
 * new repository that needs no dependencies.
 */
package com.cydezo.data.repository;

import dagger.internal.Factory;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private static final ChatRepository_Factory INSTANCE = new ChatRepository_Factory();

  @Override
  public ChatRepository get() {
    return new ChatRepository();
  }

  public static Factory<ChatRepository> create() {
    return INSTANCE;
  }
}
