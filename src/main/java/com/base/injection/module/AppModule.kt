/*
 * Supplies the application as the app-wide Context, kept once per AppComponent under Singleton
 * scope.
 */
package com.base.injection.module

import android.content.Context
import com.base.common.BaseApplication
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Application 级别的 Module
 */
@Module
class AppModule(private val context: BaseApplication) {

    @Provides
    @Singleton
    fun providesContext(): Context = context
}
