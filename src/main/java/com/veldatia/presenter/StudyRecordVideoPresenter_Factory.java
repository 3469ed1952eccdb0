/*
 * Supplies StudyRecordVideoPresenter objects: get() constructs one with its no-argument
 * constructor and runs it through the stored members injector, which fills its lifecycleProvider,
 * context and userService fields before the presenter is returned.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StudyRecordVideoPresenter_Factory implements Factory<StudyRecordVideoPresenter> {
  private final MembersInjector<StudyRecordVideoPresenter> studyRecordVideoPresenterMembersInjector;

  public StudyRecordVideoPresenter_Factory(MembersInjector<StudyRecordVideoPresenter> studyRecordVideoPresenterMembersInjector) {  
    this.studyRecordVideoPresenterMembersInjector = studyRecordVideoPresenterMembersInjector;
  }

  @Override
  public StudyRecordVideoPresenter get() {  
    // No instance is cached, so each call returns a newly built and injected presenter rather than
    // a shared one.
    return MembersInjectors.injectMembers(studyRecordVideoPresenterMembersInjector, new StudyRecordVideoPresenter());
  }

  public static Factory<StudyRecordVideoPresenter> create(MembersInjector<StudyRecordVideoPresenter> studyRecordVideoPresenterMembersInjector) {  
      return new StudyRecordVideoPresenter_Factory(studyRecordVideoPresenterMembersInjector);
  }
}
