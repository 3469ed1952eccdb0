/*
 * Single callback delivering a list of DeptList entries to the implementing screen, one element
 * per row.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.DeptList

import java.util.ArrayList

interface FxTaskCountyTaskView : BaseView {
    /**
     * 县级领导分管单位年度考核
     */
    fun onResultCountyByType(t : ArrayList<DeptList>)
}
