/*
 * Loads the detail of one department unit, identified by nodeId, through the injected
 * FxTaskService and delivers it to the view's onResultUnitDetail.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.ManagerDepartmentUnitDetail
import com.rallaria.presenter.view.FxTaskManagerDepartmentUnitDetailView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskManagerDepartmentUnitDetailPresenter @Inject constructor() : BasePresenter<FxTaskManagerDepartmentUnitDetailView>(){
    @Inject
    lateinit var service: FxTaskService

    /**
     * The request is made only if checkNetWork() returns true; when it is false, the view receives
     * nothing. The response object is passed to the view as received, without any checks.
     */
    fun getLinkageDepartmentUnitDetailData(nodeId :String){
       if (checkNetWork()) {
           service.getLinkageDepartmentUnitDetailData(nodeId).excute(
                   object : BaseSubscriber<ManagerDepartmentUnitDetail>(mView) {
                       override fun onNext(response: ManagerDepartmentUnitDetail) {
                            mView.onResultUnitDetail(response)
                       }
                   }, lifecycleProvider)
       }
    }
}
