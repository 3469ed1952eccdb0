/*
 * Dagger component for SuggestionsActivity that combines SuggestionsModule bindings with those
 * exposed by ActivityComponent under PerComponentScope. Its inject method fills the activity's
 * injected fields.
 */
package com.welratec.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.welratec.injection.module.SuggestionsModule
import com.welratec.ui.activity.SuggestionsActivity

import dagger.Component

@Component(modules = [SuggestionsModule::class], dependencies = [ActivityComponent::class])
@PerComponentScope
interface SuggestionsComponent {

    fun inject(activity: SuggestionsActivity)
}
