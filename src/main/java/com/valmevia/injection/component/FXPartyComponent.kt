/*
 * This Dagger component injects the fragment and the three activities of this feature. It uses the
 * bindings exported by ActivityComponent plus FXPartyModule.
 */
package com.valmevia.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.valmevia.injection.module.FXPartyModule
import com.valmevia.ui.activity.FXCommendActivity
import com.valmevia.ui.activity.FXPartyActivity
import com.valmevia.ui.activity.NoticeOfVerificationActivity
import com.valmevia.ui.fragment.FXPartyFragment
import dagger.Component

/**
 * Objects bound to this scope are shared only within one built instance of this component.
 */
@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(FXPartyModule::class))
interface FXPartyComponent {

    fun inject(fragment: FXPartyFragment)


    fun inject(activity: FXPartyActivity)
    fun inject(activity: FXCommendActivity)
    fun inject(noticeOfVerificationActivity: NoticeOfVerificationActivity)
}
