/*
 * Requests one page of assessment projects, then hands the view the list inside the response or
 * signals that the request failed. Unlike the other presenters, it does not call showLoading
 * before the request.
 */
package com.calnotra.fxcadrecenter.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.calnotra.fxcadrecenter.data.protocol.AssessProjects
import com.calnotra.fxcadrecenter.presenter.view.TestListView
import com.calnotra.fxcadrecenter.service.FxCadreService

import javax.inject.Inject

class TestListPresenter @Inject constructor() : BasePresenter<TestListView>() {

    @Inject
    lateinit var service: FxCadreService



    fun getAssessProjects(page: Int) {
        if (!checkNetWork()) {
            return
        }
        service.getAssessProjects(page).excute(object : BaseSubscriber<AssessProjects>(mView){
            override fun onNext(response: AssessProjects) {
                mView.getAssessProjectsSuccess(response.list)
            }

            // super.onError runs first so the base subscriber's own handling still happens.
            // getAssessProjectsError then lets the view react separately.
            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.getAssessProjectsError()
            }
        }, lifecycleProvider)
    }

}
