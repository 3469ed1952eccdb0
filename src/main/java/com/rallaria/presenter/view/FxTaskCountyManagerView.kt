/*
 * Result callbacks for a screen that receives a list of CategoryBean categories with a Boolean
 * flag, and a list of CourseDeductTypeDetailBean detail rows.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.CourseDeductTypeDetailBean
import com.rallaria.ui.weight.CategoryBean

import java.util.ArrayList

interface FxTaskCountyManagerView : BaseView {
    /**
     * 查询课堂扣分类别
     */
    fun queryCourseDeductType(t: ArrayList<CategoryBean>, refresh: Boolean)

    /**
     * 查询课堂扣分明细列表
     */
    fun queryCourseDeductTypeDetail(t: ArrayList<CourseDeductTypeDetailBean>)
}
