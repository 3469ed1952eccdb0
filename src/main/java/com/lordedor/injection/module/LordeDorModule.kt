/*
 * Dagger module that binds the three service interfaces to their implementation classes.
 * Presenters ask only for the interface, and each provider hands back the implementation instance
 * that Dagger builds and passes in.
 */
package com.lordedor.injection.module

import com.lordedor.service.BookService
import com.lordedor.service.CourseService
import com.lordedor.service.PartLearnService
import com.lordedor.service.impl.BookServiceImpl
import com.lordedor.service.impl.CourseServiceImpl
import com.lordedor.service.impl.PartLearnServiceImpl
import dagger.Module
import dagger.Provides

@Module
class LordeDorModule {

    @Provides
    fun providesPartLearnService(service: PartLearnServiceImpl): PartLearnService = service


    @Provides
    fun providesCourseService(service: CourseServiceImpl): CourseService = service

    @Provides
    fun providesBookService(service: BookServiceImpl): BookService = service

}
