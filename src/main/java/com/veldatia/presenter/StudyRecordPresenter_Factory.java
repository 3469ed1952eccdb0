/*
 * Builds StudyRecordPresenter objects by calling the no-argument constructor and then letting the
 * held members injector set the presenter's fields before it is returned to the caller.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StudyRecordPresenter_Factory implements Factory<StudyRecordPresenter> {
  private final MembersInjector<StudyRecordPresenter> studyRecordPresenterMembersInjector;

  public StudyRecordPresenter_Factory(MembersInjector<StudyRecordPresenter> studyRecordPresenterMembersInjector) {  
    this.studyRecordPresenterMembersInjector = studyRecordPresenterMembersInjector;
  }

  @Override
  public StudyRecordPresenter get() {  
    // Every get() creates and injects a separate presenter, because the factory keeps no instance
    // between calls.
    return MembersInjectors.injectMembers(studyRecordPresenterMembersInjector, new StudyRecordPresenter());
  }

  public static Factory<StudyRecordPresenter> create(MembersInjector<StudyRecordPresenter> studyRecordPresenterMembersInjector) {  
      return new StudyRecordPresenter_Factory(studyRecordPresenterMembersInjector);
  }
}
