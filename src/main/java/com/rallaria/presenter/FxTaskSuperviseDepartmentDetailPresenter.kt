/*
 * Loads the detail of one department supervise entry, chosen by superviseId, through the injected
 * FxTaskService and delivers it to the view's onResultDepartmentSuperviseDetail.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.DepartmentSuperviseDetail
import com.rallaria.presenter.view.FxTaskSuperviseDepartmentDetailView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskSuperviseDepartmentDetailPresenter @Inject constructor() : BasePresenter<FxTaskSuperviseDepartmentDetailView>(){
    @Inject
    lateinit var service: FxTaskService

    /**
     * Nothing is requested when checkNetWork() returns false, so no callback follows; otherwise
     * the response object is passed to the view exactly as received.
     */
    fun getDepartmentSuperviseDetailData(superviseId :String){
       if (checkNetWork()) {
           service.getDepartmentSuperviseDetailData(superviseId).excute(
                   object : BaseSubscriber<DepartmentSuperviseDetail>(mView) {
                       override fun onNext(response: DepartmentSuperviseDetail) {
                            mView.onResultDepartmentSuperviseDetail(response)
                       }
                   }, lifecycleProvider)
       }
    }
}
