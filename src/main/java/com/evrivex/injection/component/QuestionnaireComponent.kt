/*
 * Dagger component under PerComponentScope. It takes shared bindings from ActivityComponent and
 * the QuestionnaireService binding from QuestionnaireModule, and injects the questionnaire
 * fragment and both questionnaire activities.
 */
package com.evrivex.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.evrivex.injection.module.QuestionnaireModule
import com.evrivex.ui.activity.QuestionnaireDetailsActivity
import com.evrivex.ui.activity.QuestionnaireListActivity
import com.evrivex.ui.fragment.QuestionnaireFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = [QuestionnaireModule::class])
interface QuestionnaireComponent {

    fun inject(fragment: QuestionnaireFragment)

    fun inject(activity: QuestionnaireListActivity)

    fun inject(activity: QuestionnaireDetailsActivity)
}
