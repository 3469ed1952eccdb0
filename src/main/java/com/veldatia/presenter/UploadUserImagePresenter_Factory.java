/*
 * Builds UploadUserImagePresenter objects for Dagger. Each get() calls the no-argument
 * constructor, then passes the new object through the stored MembersInjector, so the presenter's
 * injected fields are set before it is returned.
 */
package com.veldatia.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UploadUserImagePresenter_Factory implements Factory<UploadUserImagePresenter> {
  private final MembersInjector<UploadUserImagePresenter> uploadUserImagePresenterMembersInjector;

  public UploadUserImagePresenter_Factory(
      MembersInjector<UploadUserImagePresenter> uploadUserImagePresenterMembersInjector) {
    this.uploadUserImagePresenterMembersInjector = uploadUserImagePresenterMembersInjector;
  }

  @Override
  public UploadUserImagePresenter get() {
    // Nothing is cached, so every call returns a distinct presenter.
    // MembersInjectors.injectMembers runs the injector on the object and then hands back that same
    // object.
    return MembersInjectors.injectMembers(
        uploadUserImagePresenterMembersInjector, new UploadUserImagePresenter());
  }

  public static Factory<UploadUserImagePresenter> create(
      MembersInjector<UploadUserImagePresenter> uploadUserImagePresenterMembersInjector) {
    return new UploadUserImagePresenter_Factory(uploadUserImagePresenterMembersInjector);
  }
}
