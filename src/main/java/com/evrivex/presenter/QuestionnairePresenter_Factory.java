/*
 * Builds QuestionnairePresenter objects: each get call creates a new presenter and runs the stored
 * members injector on it before returning it.
 */
package com.evrivex.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QuestionnairePresenter_Factory implements Factory<QuestionnairePresenter> {
  private final MembersInjector<QuestionnairePresenter> questionnairePresenterMembersInjector;

  public QuestionnairePresenter_Factory(
      MembersInjector<QuestionnairePresenter> questionnairePresenterMembersInjector) {
    this.questionnairePresenterMembersInjector = questionnairePresenterMembersInjector;
  }

  @Override
  public QuestionnairePresenter get() {
    // Injection follows construction, so the presenter's constructor cannot rely on
    // lifecycleProvider, context or service.
    return MembersInjectors.injectMembers(
        questionnairePresenterMembersInjector, new QuestionnairePresenter());
  }

  public static Factory<QuestionnairePresenter> create(
      MembersInjector<QuestionnairePresenter> questionnairePresenterMembersInjector) {
    return new QuestionnairePresenter_Factory(questionnairePresenterMembersInjector);
  }
}
