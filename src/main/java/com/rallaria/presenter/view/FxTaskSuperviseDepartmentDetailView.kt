/*
 * Single callback delivering one DepartmentSuperviseDetail object to the implementing screen.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.DepartmentSuperviseDetail

interface FxTaskSuperviseDepartmentDetailView : BaseView {
    fun onResultDepartmentSuperviseDetail(response: DepartmentSuperviseDetail)
}
