/*
 * Single callback delivering a list of ManagerDepartmentUnit entries to the implementing screen.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.ManagerDepartmentUnit

import java.util.ArrayList

interface FxTaskManagerDepartmentUnitListView : BaseView {
    fun onResultUnitList(response: ArrayList<ManagerDepartmentUnit>)
}
