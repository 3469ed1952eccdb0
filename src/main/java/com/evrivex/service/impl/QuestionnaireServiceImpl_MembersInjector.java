/*
 * Sets the repository field of a QuestionnaireServiceImpl from a QuestionnaireRepository provider,
 * asking the provider for a value on every injectMembers call.
 */
package com.evrivex.service.impl;

import com.evrivex.data.repository.QuestionnaireRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireServiceImpl_MembersInjector
    implements MembersInjector<QuestionnaireServiceImpl> {
  private final Provider<QuestionnaireRepository> repositoryProvider;

  public QuestionnaireServiceImpl_MembersInjector(
      Provider<QuestionnaireRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<QuestionnaireServiceImpl> create(
      Provider<QuestionnaireRepository> repositoryProvider) {
    return new QuestionnaireServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(QuestionnaireServiceImpl instance) {
    // A null target throws here, so the provider is never called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The service receives whatever instance the provider returns for this call.
    instance.repository = repositoryProvider.get();
  }
}
