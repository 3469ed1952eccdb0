/*
 * Single callback delivering a list of YearGrade records to its screen.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.YearGrade

import java.util.ArrayList

interface FxTaskCheckView : BaseView {
    fun onResultYearGradeList(response: ArrayList<YearGrade>)
}
