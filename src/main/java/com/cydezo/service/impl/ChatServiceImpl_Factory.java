/*
 * Supplies ChatServiceImpl objects through Dagger's Factory interface: each get() call builds a
 * new ChatServiceImpl with its no-argument constructor and passes it to the stored members
 * injector, which fills its injected fields before the object is returned.
 */
package com.cydezo.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChatServiceImpl_Factory implements Factory<ChatServiceImpl> {
  private final MembersInjector<ChatServiceImpl> chatServiceImplMembersInjector;

  public ChatServiceImpl_Factory(MembersInjector<ChatServiceImpl> chatServiceImplMembersInjector) {
    this.chatServiceImplMembersInjector = chatServiceImplMembersInjector;
  }

  @Override
  public ChatServiceImpl get() {
    // Nothing is cached here, so two get() calls give two separate service objects, each injected
    // on its own.
    return MembersInjectors.injectMembers(
        chatServiceImplMembersInjector, new ChatServiceImpl());
  }

  public static Factory<ChatServiceImpl> create(
      MembersInjector<ChatServiceImpl> chatServiceImplMembersInjector) {
    return new ChatServiceImpl_Factory(chatServiceImplMembersInjector);
  }
}
