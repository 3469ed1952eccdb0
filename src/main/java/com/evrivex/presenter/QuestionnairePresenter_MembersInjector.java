/*
 * Fills the lifecycleProvider, context and service fields of a QuestionnairePresenter from three
 * providers, calling get on each provider every time injectMembers runs. The presenter factory
 * uses it after construction, and the list activity and fragment injectors receive presenters
 * produced this way through their providers.
 */
package com.evrivex.presenter;

import android.content.Context;

import com.evrivex.service.QuestionnaireService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnairePresenter_MembersInjector
    implements MembersInjector<QuestionnairePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<QuestionnaireService> serviceProvider;

  public QuestionnairePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<QuestionnaireService> serviceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<QuestionnairePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<QuestionnaireService> serviceProvider) {
    return new QuestionnairePresenter_MembersInjector(
        lifecycleProvider, contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(QuestionnairePresenter instance) {
    // A null target is rejected with NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment runs in the order lifecycle, context, service; an exception from one provider
    // leaves the later fields untouched.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}
