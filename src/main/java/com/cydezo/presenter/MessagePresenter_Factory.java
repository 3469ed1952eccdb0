/*
 * Supplies MessagePresenter instances to Dagger. Each get() builds a presenter with its
 * no-argument constructor, then passes it to the stored members injector, which fills its injected
 * fields before it is returned.
 */
package com.cydezo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  public MessagePresenter_Factory(MembersInjector<MessagePresenter> messagePresenterMembersInjector) {
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
  }

  @Override
  public MessagePresenter get() {  
    // Nothing is cached, so every call returns a separate presenter with its own injected fields.
    return MembersInjectors.injectMembers(messagePresenterMembersInjector, new MessagePresenter());
  }

  public static Factory<MessagePresenter> create(MembersInjector<MessagePresenter> messagePresenterMembersInjector) {  
    return new MessagePresenter_Factory(messagePresenterMembersInjector);
  }
}
