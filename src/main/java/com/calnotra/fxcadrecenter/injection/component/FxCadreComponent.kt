/*
 * Dagger component in PerComponentScope that combines ActivityComponent's exposed bindings with
 * FxCadreModule to inject the cadre-center fragment and two activities.
 */
package com.calnotra.fxcadrecenter.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.calnotra.fxcadrecenter.injection.module.FxCadreModule
import com.calnotra.fxcadrecenter.ui.activity.TestListActivity
import com.calnotra.fxcadrecenter.ui.activity.YearAssessActivity
import com.calnotra.fxcadrecenter.ui.fragment.CadreCenterFragment

import dagger.Component

/**
 *     Componet层，主要连接Moudel和inject
 */
@PerComponentScope
@Component(modules = arrayOf(FxCadreModule::class), dependencies = arrayOf(ActivityComponent::class))
interface FxCadreComponent {
    /**
     * Dagger fills only the members declared on the parameter's static type, so each screen needs
     * its own overload here.
     */
    fun inject(cadreCenterFragment: CadreCenterFragment)

    fun inject(yearAssessActivity: YearAssessActivity)

    fun inject(testListActivity: TestListActivity)
}
