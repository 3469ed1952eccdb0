/*
 * Screen contract that VoluntaryPresenter calls with each loaded voluntary list page.
 */
package com.renrira.presenter.view

import com.base.presenter.view.BaseView
import com.renrira.data.protocol.VoluntaryBean

interface VoluntaryView : BaseView {

    fun getVoluntaryListDataSuccess(t: VoluntaryBean)

}
