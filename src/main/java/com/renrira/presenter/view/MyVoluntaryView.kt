/*
 * Screen contract that receives the my-voluntary list result as a VoluntaryBean.
 */
package com.renrira.presenter.view

import com.base.presenter.view.BaseView
import com.renrira.data.protocol.VoluntaryBean

interface MyVoluntaryView : BaseView {
    fun getMyVoluntaryListDataSuccess(t: VoluntaryBean)
}
