/*
 * Callbacks for the detail presenter: the full question list after loading, and the echoed index,
 * selections and next flag after a submit.
 */
package com.calnotra.fxcadrecenter.presenter.view

import com.base.presenter.view.BaseView
import com.calnotra.fxcadrecenter.data.protocol.AssessAllList
import com.calnotra.fxcadrecenter.data.protocol.SelectInfo

import java.util.ArrayList

interface TestDetailView : BaseView {

    fun getAssessListSuccess(response: AssessAllList)

    fun putAssessAnswerSuccess(index: Int, selectPersonsInfo: ArrayList<SelectInfo>, next: Boolean)
}
