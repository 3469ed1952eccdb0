/*
 * Single callback delivering a list of ManagerDepartmentItem entries to the implementing screen.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.ManagerDepartmentItem

import java.util.ArrayList

interface FxTaskManagerDepartmentListListView : BaseView {
    fun onResultLinkageList(response: ArrayList<ManagerDepartmentItem>)
}
