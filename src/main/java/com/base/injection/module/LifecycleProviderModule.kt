/*
 * Dagger module that returns the LifecycleProvider passed to its constructor, so the same instance
 * is handed to every injection.
 */
package com.base.injection.module

import com.trello.rxlifecycle.LifecycleProvider

import dagger.Module
import dagger.Provides

/**
 *
 * 依赖注入生命周期
 */
@Module
class LifecycleProviderModule(
        private val lifecycleProvider: LifecycleProvider<*>) {

    @Provides
    fun provideLifecycleProvider(): LifecycleProvider<*> = lifecycleProvider

}
