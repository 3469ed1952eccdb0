/*
 * Fetches the assessment notice through the injected service and passes only its noticeContent
 * text to the view, with the request tied to lifecycleProvider through excute.
 */
package com.calnotra.fxcadrecenter.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.calnotra.fxcadrecenter.data.protocol.AssessNotice
import com.calnotra.fxcadrecenter.presenter.view.CadreCenterView
import com.calnotra.fxcadrecenter.service.FxCadreService

import javax.inject.Inject

class CadreCenterPresenter @Inject constructor() : BasePresenter<CadreCenterView>() {

    @Inject
    lateinit var service : FxCadreService


    fun getAssessNotice(){
        // When checkNetWork returns false, nothing is requested and showLoading is never called.
        if (!checkNetWork()){
            return
        }
        mView.showLoading()
        service.getAssessNotice().excute(object : BaseSubscriber<AssessNotice>(mView){
            override fun onNext(response: AssessNotice) {
                mView.getAssessNoticeSuccess(response.noticeContent)
            }
        }, lifecycleProvider)
    }

}
