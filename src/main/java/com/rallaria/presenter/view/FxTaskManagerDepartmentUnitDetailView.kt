/*
 * Single callback delivering one ManagerDepartmentUnitDetail object to the implementing screen.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.ManagerDepartmentUnitDetail

interface FxTaskManagerDepartmentUnitDetailView : BaseView {
    fun onResultUnitDetail(response: ManagerDepartmentUnitDetail)
}
