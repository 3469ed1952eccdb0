/*
 * Builds QuestionnaireDetailsPresenter objects. Each get call constructs a new presenter with its
 * no-argument constructor, then runs the stored members injector on it, so the presenter's fields
 * are filled before it is returned.
 */
package com.evrivex.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QuestionnaireDetailsPresenter_Factory
    implements Factory<QuestionnaireDetailsPresenter> {
  private final MembersInjector<QuestionnaireDetailsPresenter>
      questionnaireDetailsPresenterMembersInjector;

  public QuestionnaireDetailsPresenter_Factory(
      MembersInjector<QuestionnaireDetailsPresenter> questionnaireDetailsPresenterMembersInjector) {
    this.questionnaireDetailsPresenterMembersInjector =
        questionnaireDetailsPresenterMembersInjector;
  }

  @Override
  public QuestionnaireDetailsPresenter get() {
    // The presenter exists before injection, so its constructor runs with its injected fields
    // still unset; injectMembers applies the injector and returns that same instance.
    return MembersInjectors.injectMembers(
        questionnaireDetailsPresenterMembersInjector, new QuestionnaireDetailsPresenter());
  }

  public static Factory<QuestionnaireDetailsPresenter> create(
      MembersInjector<QuestionnaireDetailsPresenter> questionnaireDetailsPresenterMembersInjector) {
    return new QuestionnaireDetailsPresenter_Factory(questionnaireDetailsPresenterMembersInjector);
  }
}
