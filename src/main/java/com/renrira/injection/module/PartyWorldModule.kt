/*
 * Binds the PartyWorldService interface to PartyWorldServiceImpl, which Dagger builds itself, so
 * presenters depend only on the interface.
 */
package com.renrira.injection.module

import com.renrira.service.PartyWorldService
import com.renrira.service.impl.PartyWorldServiceImpl
import dagger.Module
import dagger.Provides

@Module
class PartyWorldModule {
  @Provides
  fun providesService(service : PartyWorldServiceImpl) : PartyWorldService{
    return service
  }
}
