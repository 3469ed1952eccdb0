/*
 * Binds SuggestionsService to SuggestionsServiceImpl, so any injection of the interface receives
 * Dagger's implementation instance.
 */
package com.welratec.injection.module

import com.welratec.service.SuggestionsService
import com.welratec.service.impl.SuggestionsServiceImpl

import dagger.Module
import dagger.Provides

@Module
class SuggestionsModule {
    @Provides
    fun providesService(service: SuggestionsServiceImpl) : SuggestionsService = service
}
