/*
 * Supplies a ChatService by passing a ChatServiceImpl from serviceProvider to the module's
 * providesChatService; each get call repeats both steps and nothing is cached.
 */
package com.cydezo.injection.module;

import com.cydezo.service.ChatService;
import com.cydezo.service.impl.ChatServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesChatServiceFactory implements Factory<ChatService> {
  private final ChatModule module;

  private final Provider<ChatServiceImpl> serviceProvider;

  public ChatModule_ProvidesChatServiceFactory(ChatModule module, Provider<ChatServiceImpl> serviceProvider) {  
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatService get() {  
    // A null from providesChatService is not passed on: checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.providesChatService(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatService> create(ChatModule module, Provider<ChatServiceImpl> serviceProvider) {  
    return new ChatModule_ProvidesChatServiceFactory(module, serviceProvider);
  }
}
