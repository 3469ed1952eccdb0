/*
 * Dagger component for the news screens. It fills the @Inject fields of each listed fragment and
 * activity, with the service binding from BrivaVelModule and anything else from the
 * ActivityComponent it depends on. A screen builds it from its activity's component and then calls
 * the inject overload for its own type.
 */
package com.brivavel.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.brivavel.injection.module.BrivaVelModule
import com.brivavel.ui.activity.BannerListActivity
import com.brivavel.ui.activity.BasicLevelListActivity
import com.brivavel.ui.activity.InformationDetailsActivity
import com.brivavel.ui.activity.LeaderAssignListActivity
import com.brivavel.ui.activity.WebInformationDetailsActivity
import com.brivavel.ui.fragment.BrivaVelFragment
import com.brivavel.ui.fragment.FxXGDynamicFragment
import com.brivavel.ui.fragment.TianJinDynamicFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = [(ActivityComponent::class)], modules = [(BrivaVelModule::class)])
interface BrivaVelComponent {
    fun inject(fragment: BrivaVelFragment)
    fun inject(fragment: TianJinDynamicFragment)
    fun inject(activity: InformationDetailsActivity)
    fun inject(activity: WebInformationDetailsActivity)
    fun inject(fragment: FxXGDynamicFragment)
    fun inject(activity: BasicLevelListActivity)
    fun inject(activity: LeaderAssignListActivity)
    fun inject(activity: BannerListActivity)
}
