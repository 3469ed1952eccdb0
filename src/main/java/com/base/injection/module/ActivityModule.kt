/*
 * Dagger module that holds the Activity given at construction and provides it as the
 * activity-scoped Activity binding.
 */
package com.base.injection.module

import android.app.Activity

import com.base.injection.ActivityScope

import dagger.Module
import dagger.Provides

/**
 *
 * ActivityModule
 */
@Module
class ActivityModule(
        private val activity: Activity
) {

    @Provides
    @ActivityScope
    fun provideActivity(): Activity = activity

}
