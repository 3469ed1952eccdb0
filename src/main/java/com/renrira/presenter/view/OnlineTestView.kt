/*
 * Screen contract with two independent callbacks: one for the online test list and one for online
 * exam data.
 */
package com.renrira.presenter.view

import com.base.presenter.view.BaseView
import com.renrira.data.protocol.OnlineExamBean
import com.renrira.data.protocol.OnlineTestInfoBean

interface OnlineTestView : BaseView {

    fun getOnlineTestListSuccess(t: OnlineTestInfoBean)
    fun getOnlineExamSuccess(t: OnlineExamBean)

}
