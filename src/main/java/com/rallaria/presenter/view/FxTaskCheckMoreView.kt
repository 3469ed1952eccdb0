/*
 * Single callback delivering a list of YearGradeDetail records to the implementing screen.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.YearGradeDetail

import java.util.ArrayList

interface FxTaskCheckMoreView : BaseView {
    fun onResultYearGradeDetailList(response: ArrayList<YearGradeDetail>)
}
