/*
 * Singleton root Dagger component that exposes the Context from AppModule to dependent components.
 */
package com.base.injection.component

import android.content.Context

import com.base.injection.module.AppModule

import dagger.Component

import javax.inject.Singleton

/**
 *
 * 全局注入类
 */
@Singleton
@Component(modules = arrayOf(AppModule::class))
interface AppComponent{

    fun context(): Context
}
