/*
 * Lets injection sites request the FXPartyService interface and receive the FXPartyServiceImpl
 * that Dagger supplies.
 */
package com.valmevia.injection.module

import com.valmevia.service.FXPartyService
import com.valmevia.service.impl.FXPartyServiceImpl
import dagger.Module
import dagger.Provides

@Module
class FXPartyModule {

    @Provides
    fun providesService(service: FXPartyServiceImpl): FXPartyService {
        return service
    }
}
