/*
 * Dagger component scoped to an activity: it gets the app-wide Context from AppComponent and adds
 * the Activity and its RxLifecycle provider from its two modules.
 */
package com.base.injection.component

import android.app.Activity
import android.content.Context

import com.base.injection.ActivityScope
import com.base.injection.module.ActivityModule
import com.base.injection.module.LifecycleProviderModule
import com.trello.rxlifecycle.LifecycleProvider

import dagger.Component

/**
 *
 * Activity 注入类
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ActivityModule::class, LifecycleProviderModule::class))
interface ActivityComponent {

    fun context(): Context

    fun activity(): Activity

    fun lifecycleProvider(): LifecycleProvider<*>
}
