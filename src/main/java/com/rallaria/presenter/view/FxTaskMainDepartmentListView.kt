/*
 * Single callback handing a list of Bean entries to a department list screen.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.Bean

import java.util.ArrayList

interface FxTaskMainDepartmentListView : BaseView{
    /**
     * 红黄排名部门列表
     */
    fun onQueryRedLampRankingList(t: ArrayList<Bean>)
}
