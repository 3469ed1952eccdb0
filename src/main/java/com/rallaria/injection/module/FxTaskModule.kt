/*
 * Binds FxTaskService to FxTaskServiceImpl, so Dagger builds the implementation wherever the
 * interface is injected.
 */
package com.rallaria.injection.module

import com.rallaria.service.FxTaskService
import com.rallaria.service.impl.FxTaskServiceImpl
import dagger.Module
import dagger.Provides

@Module
class FxTaskModule {

    @Provides
    fun providesService(service: FxTaskServiceImpl): FxTaskService = service

}
