/*
 * Dagger component that performs field injection for the task, county and yearly-target activities
 * and fragments. It builds on ActivityComponent, whose exposed bindings it can use, and adds
 * FxTaskModule, which supplies FxTaskService to the @Inject fields of the presenters Dagger
 * creates. A screen must call the matching inject overload with itself, and do so after the
 * component is built from an ActivityComponent instance and before it uses any injected member.
 */
package com.rallaria.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.rallaria.injection.module.FxTaskModule
import com.rallaria.ui.activity.DeptYearTargetListActivity
import com.rallaria.ui.activity.DeptYearTargetSearchActivity
import com.rallaria.ui.activity.FxTaskCheckMoreActivity
import com.rallaria.ui.activity.FxTaskCountyActivity
import com.rallaria.ui.activity.FxTaskManagerDepartmentListActivity
import com.rallaria.ui.activity.FxTaskManagerDepartmentUnitDetailActivity
import com.rallaria.ui.activity.FxTaskManagerDepartmentUnitListActivity
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentDetailActivity
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentItemActivity
import com.rallaria.ui.activity.FxTaskSuperviseDepartmentListActivity
import com.rallaria.ui.activity.county.FxTaskMainDepartmentCommentActivity
import com.rallaria.ui.activity.county.FxTaskMainDepartmentDetailActivity
import com.rallaria.ui.activity.county.FxTaskMainDepartmentListActivity
import com.rallaria.ui.activity.county.FxTaskMainThreeTargetDetailActivity
import com.rallaria.ui.fragment.county.FxTaskCountyMainFragment
import com.rallaria.ui.fragment.county.FxTaskCountyManagerFragment
import com.rallaria.ui.fragment.county.FxTaskCountyTaskFragment
import com.rallaria.ui.fragment.county.FxTaskCountyTestFragment
import com.rallaria.ui.fragment.department.FxTaskCheckFragment
import com.rallaria.ui.fragment.department.FxTaskManagerFragment
import com.rallaria.ui.fragment.department.FxTaskSuperviseFragment
import com.rallaria.ui.fragment.year.DeptYearTargetItemFragment
import dagger.Component

/**
 * Ties this component to PerComponentScope, so any binding annotated with that scope gets one
 * instance per component instance; the unscoped provider in FxTaskModule is not shared this way.
 */
@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(FxTaskModule::class))
interface FxTaskComponent {
    /**
     * Dagger resolves these overloads by parameter type and injects the members declared on that
     * exact class and its supertypes, so a subclass of a listed screen needs its own overload.
     */
    fun inject(activity: FxTaskCountyActivity)

    fun inject(activity: FxTaskMainDepartmentDetailActivity)

    fun inject(activity: FxTaskSuperviseDepartmentListActivity)

    fun inject(activity: FxTaskSuperviseDepartmentItemActivity)

    fun inject(activity: FxTaskSuperviseDepartmentDetailActivity)

    /**
     * The parameter name has no effect on injection; only the type picks the overload.
     */
    fun inject(fxTaskUnitDetailsActivity: FxTaskManagerDepartmentUnitDetailActivity)

    fun inject(fxTaskUnitDetailsActivity: FxTaskManagerDepartmentUnitListActivity)

    fun inject(fxTaskMainDepartmentListActivity: FxTaskMainDepartmentListActivity)

    fun inject(activity: FxTaskManagerDepartmentListActivity)

    fun inject(activity: FxTaskMainDepartmentCommentActivity)

    fun inject(activity: FxTaskCheckMoreActivity)

    /**
     * Fragments are injected through the same component, so they share its scope with the
     * activities.
     */
    fun inject(fragment: FxTaskCountyMainFragment)

    fun inject(fragment: FxTaskCountyTaskFragment)

    fun inject(fragment: FxTaskCountyManagerFragment)

    fun inject(fragment: FxTaskCountyTestFragment)

    fun inject(fragment: FxTaskCheckFragment)

    fun inject(fragment: FxTaskManagerFragment)

    fun inject(activity: DeptYearTargetSearchActivity)

    fun inject(fragment: FxTaskSuperviseFragment)

    fun inject(activity: FxTaskMainThreeTargetDetailActivity)

    fun inject(deptYearTargetListActivity: DeptYearTargetListActivity)

    fun inject(fragment: DeptYearTargetItemFragment)

}
