/*
 * Hands Dagger a fresh FxTaskMainDepartmentCommentPresenter on every get call. Each one is built
 * with its no-argument constructor, then passed through the stored MembersInjector so its injected
 * fields are set before it is returned.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskMainDepartmentCommentPresenter_Factory implements Factory<FxTaskMainDepartmentCommentPresenter> {
  /**
   * Set once by the constructor and reused for every presenter this factory makes.
   */
  private final MembersInjector<FxTaskMainDepartmentCommentPresenter> fxTaskMainDepartmentCommentPresenterMembersInjector;

  public FxTaskMainDepartmentCommentPresenter_Factory(
      MembersInjector<FxTaskMainDepartmentCommentPresenter> fxTaskMainDepartmentCommentPresenterMembersInjector) {
        this.fxTaskMainDepartmentCommentPresenterMembersInjector = fxTaskMainDepartmentCommentPresenterMembersInjector;
  }

  @Override
  public FxTaskMainDepartmentCommentPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(
        fxTaskMainDepartmentCommentPresenterMembersInjector, new FxTaskMainDepartmentCommentPresenter());
  }

  public static Factory<FxTaskMainDepartmentCommentPresenter> create(
      MembersInjector<FxTaskMainDepartmentCommentPresenter> fxTaskMainDepartmentCommentPresenterMembersInjector) {
    return new FxTaskMainDepartmentCommentPresenter_Factory(fxTaskMainDepartmentCommentPresenterMembersInjector);
  }
}
