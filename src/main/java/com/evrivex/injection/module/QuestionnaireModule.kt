/*
 * Binds QuestionnaireService to QuestionnaireServiceImpl, which Dagger must be able to supply, and
 * returns it unchanged.
 */
package com.evrivex.injection.module

import com.evrivex.service.QuestionnaireService
import com.evrivex.service.impl.QuestionnaireServiceImpl
import dagger.Module
import dagger.Provides

@Module
class QuestionnaireModule {

    @Provides
    fun providesService(service: QuestionnaireServiceImpl): QuestionnaireService {
        return service
    }
}
