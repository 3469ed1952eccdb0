/*
 * onDataSuccess takes the combined result of TodayLessonPresenter.getData; refreshOffice takes
 * only the office practice list, for a partial update.
 */
package com.lordedor.presenter.view

import com.base.presenter.view.BaseView
import com.lordedor.data.protocol.OfficePracticeBean
import com.lordedor.data.protocol.TodayLessonBean

interface TodayLessonView : BaseView
{
    fun onDataSuccess(response: TodayLessonBean)

    fun refreshOffice(response: List<OfficePracticeBean>)
}
