/*
 * Fills the repository field of a ChatServiceImpl that already exists, taking the value from a
 * Provider of ChatRepository. The factory calls injectMembers right after construction, so the
 * field is set before the service is handed out.
 */
package com.cydezo.service.impl;

import com.cydezo.data.repository.ChatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatServiceImpl_MembersInjector implements MembersInjector<ChatServiceImpl> {
  private final Provider<ChatRepository> repositoryProvider;

  public ChatServiceImpl_MembersInjector(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChatServiceImpl> create(
      Provider<ChatRepository> repositoryProvider) {
    return new ChatServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ChatServiceImpl instance) {
    // A null target fails here with a clear message instead of failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider lookup per injection, so whether services share a repository is decided by the
    // provider.
    instance.repository = repositoryProvider.get();
  }
}
