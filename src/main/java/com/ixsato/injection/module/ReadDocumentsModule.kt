/*
 * Binds ReadDocumentsService to ReadDocumentsServiceImpl, so that injection points asking for the
 * interface receive the implementation.
 */
package com.ixsato.injection.module

import com.ixsato.service.ReadDocumentsService
import com.ixsato.service.impl.ReadDocumentsServiceImpl

import dagger.Module
import dagger.Provides

/**
 * 阅读Module
 */
@Module
class ReadDocumentsModule{

    @Provides
    fun providesService(service: ReadDocumentsServiceImpl): ReadDocumentsService = service

}
