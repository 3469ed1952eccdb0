/*
 * Makes a new ForumDetailPresenter on each get call: it runs the no-argument constructor, then
 * passes the object through the stored members injector, which fills its fields before the object
 * is returned.
 */
package com.cydezo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ForumDetailPresenter_Factory implements Factory<ForumDetailPresenter> {
  private final MembersInjector<ForumDetailPresenter> forumDetailPresenterMembersInjector;

  public ForumDetailPresenter_Factory(MembersInjector<ForumDetailPresenter> forumDetailPresenterMembersInjector) {
    this.forumDetailPresenterMembersInjector = forumDetailPresenterMembersInjector;
  }

  @Override
  public ForumDetailPresenter get() {  
    // The constructor runs before injection, so the injected fields are still unset inside it.
    // Every call yields a separate instance.
    return MembersInjectors.injectMembers(forumDetailPresenterMembersInjector, new ForumDetailPresenter());
  }

  public static Factory<ForumDetailPresenter> create(MembersInjector<ForumDetailPresenter> forumDetailPresenterMembersInjector) {  
    return new ForumDetailPresenter_Factory(forumDetailPresenterMembersInjector);
  }
}
