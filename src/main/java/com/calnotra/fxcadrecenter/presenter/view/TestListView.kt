/*
 * Callbacks for the list presenter: one page's project list on success, or an error signal with no
 * details.
 */
package com.calnotra.fxcadrecenter.presenter.view

import com.base.presenter.view.BaseView
import com.calnotra.fxcadrecenter.data.protocol.AssessProject

import java.util.ArrayList

interface TestListView : BaseView {

    fun getAssessProjectsSuccess(response: ArrayList<AssessProject>)
    fun getAssessProjectsError()

}
