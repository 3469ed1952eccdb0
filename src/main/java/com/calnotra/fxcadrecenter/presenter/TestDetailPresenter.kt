/*
 * Drives the assessment detail screen with two requests: loading one assessment's question list by
 * its id, and submitting a batch of answers. Both return early when checkNetWork fails, call
 * showLoading, then subscribe through excute bound to lifecycleProvider. A loaded list is logged
 * as JSON under the tag "response" and handed to the view whole. A successful submit reports back
 * the caller's own index, selection list and next flag.
 */
package com.calnotra.fxcadrecenter.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calnotra.fxcadrecenter.data.protocol.AssessAllList
import com.calnotra.fxcadrecenter.data.protocol.AssessSubmitRequest
import com.calnotra.fxcadrecenter.data.protocol.SelectInfo
import com.calnotra.fxcadrecenter.presenter.view.TestDetailView
import com.calnotra.fxcadrecenter.service.FxCadreService

import java.util.ArrayList

import javax.inject.Inject

class TestDetailPresenter @Inject constructor() : BasePresenter<TestDetailView>() {

    @Inject
    lateinit var service: FxCadreService


    fun getAssessList(assessId: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        service.getAssessList(assessId).excute(object : BaseSubscriber<AssessAllList>(mView){
            override fun onNext(response: AssessAllList) {
                LogUtils.iTag("response",GsonUtils.toJson(response))
                mView.getAssessListSuccess(response)
            }
        }, lifecycleProvider)
    }

    /**
     * Only answer goes to the service, and its String response is ignored. index, selectPersonInfo
     * and next are passed through unchanged to putAssessAnswerSuccess once the submit succeeds.
     */
    fun putAssessAnswer(answer: ArrayList<AssessSubmitRequest>,index: Int,selectPersonInfo :ArrayList<SelectInfo>, next: Boolean) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        service.putAssessAnswer(answer).excute(object : BaseSubscriber<String>(mView){
            override fun onNext(response: String) {
                //答题成功
                mView.putAssessAnswerSuccess(index,selectPersonInfo,next)
            }
        }, lifecycleProvider)
    }

}
