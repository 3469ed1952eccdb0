/*
 * Builds a new WithMeRelatedPresenter on every get call with its no-argument constructor and
 * passes it to the stored members injector, which fills its fields before the presenter is
 * returned.
 */
package com.cydezo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WithMeRelatedPresenter_Factory implements Factory<WithMeRelatedPresenter> {
  private final MembersInjector<WithMeRelatedPresenter> withMeRelatedPresenterMembersInjector;

  public WithMeRelatedPresenter_Factory(MembersInjector<WithMeRelatedPresenter> withMeRelatedPresenterMembersInjector) {
    this.withMeRelatedPresenterMembersInjector = withMeRelatedPresenterMembersInjector;
  }

  @Override
  public WithMeRelatedPresenter get() {  
    // Injection follows construction, so the constructor cannot depend on the injected fields. A
    // separate instance is created each time.
    return MembersInjectors.injectMembers(withMeRelatedPresenterMembersInjector, new WithMeRelatedPresenter());
  }

  public static Factory<WithMeRelatedPresenter> create(MembersInjector<WithMeRelatedPresenter> withMeRelatedPresenterMembersInjector) {  
    return new WithMeRelatedPresenter_Factory(withMeRelatedPresenterMembersInjector);
  }
}
