/*
 * Builds QuestionnaireServiceImpl objects: each get call constructs a new instance and runs the
 * stored injector so its repository field is set before the object is returned.
 */
package com.evrivex.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QuestionnaireServiceImpl_Factory implements Factory<QuestionnaireServiceImpl> {
  private final MembersInjector<QuestionnaireServiceImpl> questionnaireServiceImplMembersInjector;

  public QuestionnaireServiceImpl_Factory(
      MembersInjector<QuestionnaireServiceImpl> questionnaireServiceImplMembersInjector) {
    this.questionnaireServiceImplMembersInjector = questionnaireServiceImplMembersInjector;
  }

  @Override
  public QuestionnaireServiceImpl get() {
    // Construction happens first, so the constructor of QuestionnaireServiceImpl runs before
    // repository is assigned.
    return MembersInjectors.injectMembers(
        questionnaireServiceImplMembersInjector, new QuestionnaireServiceImpl());
  }

  public static Factory<QuestionnaireServiceImpl> create(
      MembersInjector<QuestionnaireServiceImpl> questionnaireServiceImplMembersInjector) {
    return new QuestionnaireServiceImpl_Factory(questionnaireServiceImplMembersInjector);
  }
}
