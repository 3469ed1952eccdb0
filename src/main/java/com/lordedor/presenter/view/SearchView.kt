/*
 * Receives the TrainCoursewareBean2 that SearchPresenter.getSearchData loads.
 */
package com.lordedor.presenter.view

import com.base.presenter.view.BaseView
import com.lordedor.data.protocol.TrainCoursewareBean2

interface SearchView : BaseView
{
    fun getSearchDataSuccess(t: TrainCoursewareBean2)
}
