/*
 * Single callback delivering a list of SuperviseDepartmentItem entries to the implementing screen,
 * one per row.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.SuperviseDepartmentItem

import java.util.ArrayList

interface FxTaskSuperviseDepartmentListView : BaseView {
    fun onResultSuperviseDepartmentList(response: ArrayList<SuperviseDepartmentItem>)
}
