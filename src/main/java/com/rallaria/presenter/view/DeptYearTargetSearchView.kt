/*
 * Single callback that hands a list of ItemTargetDetail search results to the screen.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.ItemTargetDetail

import java.util.ArrayList

interface DeptYearTargetSearchView: BaseView {
    fun onDeptYearTargetSuccess(response: ArrayList<ItemTargetDetail>)
}
