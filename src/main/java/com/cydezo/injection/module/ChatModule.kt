/*
 * Binds the ChatService interface to ChatServiceImpl, which Dagger itself must be able to
 * construct.
 */
package com.cydezo.injection.module

import com.cydezo.service.ChatService
import com.cydezo.service.impl.ChatServiceImpl

import dagger.Module
import dagger.Provides

/**
 * chat模块
 */
@Module
class ChatModule {
    @Provides
    fun providesChatService(service: ChatServiceImpl): ChatService = service
}
