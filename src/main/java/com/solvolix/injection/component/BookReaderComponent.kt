/*
 * Dagger component for the book reading screens, scoped with PerComponentScope. It builds its
 * graph from BookReaderModule plus what ActivityComponent exposes. Each inject overload fills the
 * @Inject fields of one screen type, so a screen must call inject before it uses those fields.
 */
package com.solvolix.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.solvolix.injection.module.BookReaderModule
import com.solvolix.ui.activity.BookDetailsActivity
import com.solvolix.ui.activity.BookRackActivity
import com.solvolix.ui.activity.PostalBookDetailsActivity
import com.solvolix.ui.activity.ReadingBookActivity
import com.solvolix.ui.fragment.BookReaderFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(BookReaderModule::class))
interface BookReaderComponent {

    fun inject(activity: BookReaderFragment)

    fun inject(activity: BookDetailsActivity)

    fun inject(activity: BookRackActivity)


    fun inject(activity: ReadingBookActivity)

    fun inject(activity: PostalBookDetailsActivity)
}
