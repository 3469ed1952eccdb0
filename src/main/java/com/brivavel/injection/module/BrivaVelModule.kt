/*
 * Dagger module of BrivaVelComponent: Dagger builds BrivaVelServiceImpl and this module hands that
 * same object out as BrivaVelService.
 */
package com.brivavel.injection.module

import com.brivavel.service.BrivaVelService
import com.brivavel.service.impl.BrivaVelServiceImpl
import dagger.Module
import dagger.Provides

@Module
class BrivaVelModule {
    /**
     * Anything asking for BrivaVelService receives BrivaVelServiceImpl.
     */
    @Provides
    fun providesService(service: BrivaVelServiceImpl): BrivaVelService {
        return service
    }
}
