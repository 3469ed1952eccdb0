/*
 * Binds the FXHomeService interface to FXHomeServiceImpl, which Dagger constructs, for every
 * injected service field.
 */
package com.valnoza.injection.module

import com.valnoza.service.FXHomeService
import com.valnoza.service.impl.FXHomeServiceImpl
import dagger.Module
import dagger.Provides

@Module
class FXHomeModule {
    @Provides
    fun providesService(service: FXHomeServiceImpl): FXHomeService {
        return service
    }
}
