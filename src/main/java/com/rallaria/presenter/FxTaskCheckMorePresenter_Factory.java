/*
 * Produces FxTaskCheckMorePresenter objects for Dagger by constructing one with the no-argument
 * constructor and running the members injector on it before returning. Each get call makes a new
 * presenter with its fields already filled.
 */
package com.rallaria.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FxTaskCheckMorePresenter_Factory implements Factory<FxTaskCheckMorePresenter> {
  private final MembersInjector<FxTaskCheckMorePresenter> fxTaskCheckMorePresenterMembersInjector;

  public FxTaskCheckMorePresenter_Factory(
      MembersInjector<FxTaskCheckMorePresenter> fxTaskCheckMorePresenterMembersInjector) {
    this.fxTaskCheckMorePresenterMembersInjector = fxTaskCheckMorePresenterMembersInjector;
  }

  @Override
  public FxTaskCheckMorePresenter get() {
    // The order of construction before injection means constructor code cannot rely on the
    // injected fields.
    return MembersInjectors.injectMembers(fxTaskCheckMorePresenterMembersInjector, new FxTaskCheckMorePresenter());
  }

  public static Factory<FxTaskCheckMorePresenter> create(
      MembersInjector<FxTaskCheckMorePresenter> fxTaskCheckMorePresenterMembersInjector) {
    return new FxTaskCheckMorePresenter_Factory(fxTaskCheckMorePresenterMembersInjector);
  }
}
