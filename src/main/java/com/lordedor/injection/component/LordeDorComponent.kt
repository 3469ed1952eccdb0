/*
 * Dagger component for the learning screens, built on top of ActivityComponent and LordeDorModule
 * and scoped with PerComponentScope. Each inject method fills the @Inject fields of one activity
 * or fragment, such as a presenter whose service field in turn gets its bound implementation from
 * the module. A screen must call its inject overload before touching those fields, because
 * lateinit fields throw until they are set.
 */
package com.lordedor.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.lordedor.injection.module.LordeDorModule
import com.lordedor.ui.activity.BookListActivity
import com.lordedor.ui.activity.BookSearchActivity
import com.lordedor.ui.activity.BookShelfActivity
import com.lordedor.ui.activity.BookTypeListActivity
import com.lordedor.ui.activity.CourseActivity
import com.lordedor.ui.activity.CourseMoreActivity
import com.lordedor.ui.activity.PostalLordeDorClassifyActivity
import com.lordedor.ui.activity.PostalLordeDorListActivity
import com.lordedor.ui.activity.PostalLordeDorSearchActivity
import com.lordedor.ui.activity.SearchActivity
import com.lordedor.ui.activity.TodayLessonActivity
import com.lordedor.ui.fragment.LordeDorFragment
import com.lordedor.ui.fragment.PostalLordeDorSonFragment
import dagger.Component

/**
 *@描述 党温学习模块
 */
@PerComponentScope
@Component(modules = [LordeDorModule::class], dependencies = [ActivityComponent::class])
interface LordeDorComponent {

    fun inject(activity: PostalLordeDorListActivity)

    fun inject(activity: CourseActivity)

    fun inject(activity: PostalLordeDorClassifyActivity)

    fun inject(fragment: LordeDorFragment)

    fun inject(activity: BookListActivity)

    fun inject(bookShelfActivity: BookShelfActivity)

    fun inject(postalLordeDorSonFragment: PostalLordeDorSonFragment)

    /**
     * Dagger picks each overload by its parameter type, so this parameter's name has no effect on
     * which screen is injected.
     */
    fun inject(bookListActivity: BookSearchActivity)

    fun inject(searchActivity: SearchActivity)

    fun inject(todayLessonActivity: TodayLessonActivity)

    fun inject(typeListActivity: BookTypeListActivity)

    fun inject(courseMoreActivity: CourseMoreActivity)

    fun inject(postalLordeDorSearchActivity: PostalLordeDorSearchActivity)

}
