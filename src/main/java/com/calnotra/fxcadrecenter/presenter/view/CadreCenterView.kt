/*
 * View callback for the cadre center presenter, which receives only the notice text.
 */
package com.calnotra.fxcadrecenter.presenter.view

import com.base.presenter.view.BaseView

interface CadreCenterView : BaseView {

    fun getAssessNoticeSuccess(noticeContent: String)

}
