/*
 * Produces a new ForumPresenter on each get call by constructing it with no arguments and then
 * running the stored members injector on it before returning it.
 */
package com.cydezo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ForumPresenter_Factory implements Factory<ForumPresenter> {
  private final MembersInjector<ForumPresenter> forumPresenterMembersInjector;

  public ForumPresenter_Factory(MembersInjector<ForumPresenter> forumPresenterMembersInjector) {
    this.forumPresenterMembersInjector = forumPresenterMembersInjector;
  }

  @Override
  public ForumPresenter get() {  
    // The injected fields are unset while the constructor runs and are filled only afterwards.
    // Nothing is cached between calls.
    return MembersInjectors.injectMembers(forumPresenterMembersInjector, new ForumPresenter());
  }

  public static Factory<ForumPresenter> create(MembersInjector<ForumPresenter> forumPresenterMembersInjector) {  
    return new ForumPresenter_Factory(forumPresenterMembersInjector);
  }
}
