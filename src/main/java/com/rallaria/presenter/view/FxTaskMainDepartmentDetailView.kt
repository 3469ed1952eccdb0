/*
 * Single callback delivering a list of Bean rows to a detail screen.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.Bean

import java.util.ArrayList

interface FxTaskMainDepartmentDetailView : BaseView {
    fun onQueryRedLampRankingDetailList(response: ArrayList<Bean>)
}
