/*
 * Produces FxStudyNotePresenter objects for Dagger. Each get call constructs a fresh presenter
 * with the no-argument constructor, passes it to the held members injector to populate its fields,
 * and returns that populated instance.
 */
package com.renrira.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxStudyNotePresenter_Factory implements Factory<FxStudyNotePresenter> {
  private final MembersInjector<FxStudyNotePresenter> fxStudyNotePresenterMembersInjector;

  public FxStudyNotePresenter_Factory(
      MembersInjector<FxStudyNotePresenter> fxStudyNotePresenterMembersInjector) {
    this.fxStudyNotePresenterMembersInjector = fxStudyNotePresenterMembersInjector;
  }

  @Override
  public FxStudyNotePresenter get() {
    // Field injection runs before the presenter is returned, so callers never receive it with
    // unset fields.
    return MembersInjectors.injectMembers(
        fxStudyNotePresenterMembersInjector, new FxStudyNotePresenter());
  }

  public static Factory<FxStudyNotePresenter> create(
      MembersInjector<FxStudyNotePresenter> fxStudyNotePresenterMembersInjector) {
    return new FxStudyNotePresenter_Factory(fxStudyNotePresenterMembersInjector);
  }
}
