/*
 * Single callback delivering a list of DeptYearGrade entries to the implementing screen, one
 * element per row.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.DeptYearGrade

import java.util.ArrayList

interface FxTaskCountyTestView : BaseView {
    /**
     * 县级领导年度考核
     */
    fun onResultCountyByType(t : ArrayList<DeptYearGrade>)
}
