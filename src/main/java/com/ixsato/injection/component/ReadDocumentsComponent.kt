/*
 * Dagger component that injects ReadDocumentsActivity, using bindings from ActivityComponent and
 * the service binding from ReadDocumentsModule, within PerComponentScope.
 */
package com.ixsato.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.ixsato.injection.module.ReadDocumentsModule
import com.ixsato.ui.activity.ReadDocumentsActivity

import dagger.Component

/**
 * 阅读component
 */
@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class),
        modules = arrayOf(ReadDocumentsModule::class))
interface ReadDocumentsComponent {
    fun inject(activity: ReadDocumentsActivity)
}
