/*
 * Binds UserService to UserServiceImpl, so every UserService injected where this module is
 * installed receives a UserServiceImpl.
 */
package com.veldatia.injection.module

import com.veldatia.service.UserService
import com.veldatia.service.impl.UserServiceImpl

import dagger.Module
import dagger.Provides

@Module
class UserModule{
    @Provides
    fun providesUserService(service: UserServiceImpl): UserService = service
}
