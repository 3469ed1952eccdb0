/*
 * Callbacks for a screen that receives a list of ThreeTargetMenu entries and, separately, a list
 * of ItemTargetDetail records.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.ItemTargetDetail
import com.rallaria.data.protocol.ThreeTargetMenu

import java.util.ArrayList

interface DeptYearTargetItemView : BaseView {
    fun onSuccessMenuList(data: ArrayList<ThreeTargetMenu>)
    fun onSuccessDetailList(response: ArrayList<ItemTargetDetail>)

}
