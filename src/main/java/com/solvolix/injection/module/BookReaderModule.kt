/*
 * Binds the BookReaderService interface to the BookReaderServiceImpl instance that Dagger
 * constructs and passes in.
 */
package com.solvolix.injection.module

import com.solvolix.service.BookReaderService
import com.solvolix.service.impl.BookReaderServiceImpl
import dagger.Module
import dagger.Provides

@Module
class BookReaderModule {

    @Provides
    fun providesService(service: BookReaderServiceImpl): BookReaderService {
        return service
    }
}
