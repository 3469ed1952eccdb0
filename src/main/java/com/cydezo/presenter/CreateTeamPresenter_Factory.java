/*
 * Returns a new CreateTeamPresenter on every get call: it builds one with the no-argument
 * constructor, then has the stored members injector set its fields before returning it.
 */
package com.cydezo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreateTeamPresenter_Factory implements Factory<CreateTeamPresenter> {
  private final MembersInjector<CreateTeamPresenter> createTeamPresenterMembersInjector;

  public CreateTeamPresenter_Factory(MembersInjector<CreateTeamPresenter> createTeamPresenterMembersInjector) {
    this.createTeamPresenterMembersInjector = createTeamPresenterMembersInjector;
  }

  @Override
  public CreateTeamPresenter get() {  
    // Injection runs only after the constructor returns, so the constructor cannot use the
    // injected fields. No instance is kept between calls.
    return MembersInjectors.injectMembers(createTeamPresenterMembersInjector, new CreateTeamPresenter());
  }

  public static Factory<CreateTeamPresenter> create(MembersInjector<CreateTeamPresenter> createTeamPresenterMembersInjector) {  
    return new CreateTeamPresenter_Factory(createTeamPresenterMembersInjector);
  }
}
