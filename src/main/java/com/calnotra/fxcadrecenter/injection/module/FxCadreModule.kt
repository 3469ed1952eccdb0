/*
 * Tells Dagger to satisfy FxCadreService with the FxCadreServiceImpl instance that Dagger itself
 * constructs and supplies.
 */
package com.calnotra.fxcadrecenter.injection.module

import com.calnotra.fxcadrecenter.service.FxCadreService
import com.calnotra.fxcadrecenter.service.impl.FxCadreServiceImpl

import dagger.Module
import dagger.Provides

@Module
class FxCadreModule {

    @Provides
    fun providesService(service:FxCadreServiceImpl):FxCadreService{
        return service
    }
}
