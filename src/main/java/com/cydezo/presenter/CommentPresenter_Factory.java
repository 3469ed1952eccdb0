/*
 * Supplies CommentPresenter instances to Dagger. Each get() builds a presenter with its
 * no-argument constructor, then passes it to the stored members injector, which fills its injected
 * fields before it is returned.
 */
package com.cydezo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final MembersInjector<CommentPresenter> commentPresenterMembersInjector;

  public CommentPresenter_Factory(MembersInjector<CommentPresenter> commentPresenterMembersInjector) {
    this.commentPresenterMembersInjector = commentPresenterMembersInjector;
  }

  @Override
  public CommentPresenter get() {  
    // Nothing is cached, so every call returns a separate presenter with its own injected fields.
    return MembersInjectors.injectMembers(commentPresenterMembersInjector, new CommentPresenter());
  }

  public static Factory<CommentPresenter> create(MembersInjector<CommentPresenter> commentPresenterMembersInjector) {  
    return new CommentPresenter_Factory(commentPresenterMembersInjector);
  }
}
