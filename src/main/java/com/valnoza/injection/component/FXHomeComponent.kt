/*
 * Dagger component that fills the injected fields of the home-screen fragments and activities
 * listed below. It takes its upstream bindings from ActivityComponent and its FXHomeService
 * binding from FXHomeModule. The PerComponentScope annotation means scoped bindings are shared
 * only within one component instance.
 */
package com.valnoza.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.valnoza.injection.module.FXHomeModule
import com.valnoza.ui.activity.FXHomeDirectorInstructionsDetailsActivity
import com.valnoza.ui.activity.UnitListActivity
import com.valnoza.ui.fragment.FXHomeDirectorInstructionsFragment
import com.valnoza.ui.fragment.FXHomeDirectorSubmitInstructionFragment
import com.valnoza.ui.fragment.FXNotifyFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = [(ActivityComponent::class)], modules = [(FXHomeModule::class)])
interface FXHomeComponent {
    fun inject(fragment: FXNotifyFragment)
    fun inject(activity: UnitListActivity)
    fun inject(fragment: FXHomeDirectorSubmitInstructionFragment)
    fun inject(fragment: FXHomeDirectorInstructionsFragment)
    fun inject(activity: FXHomeDirectorInstructionsDetailsActivity)
}
