/*
 * Single callback delivering a list of DepartmentSuperviseItem entries to the implementing screen,
 * one per row.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.DepartmentSuperviseItem

import java.util.ArrayList

interface FxTaskSuperviseDepartmentItemView : BaseView {
    fun onResultDepartmentSupervise(response: ArrayList<DepartmentSuperviseItem>)
}
