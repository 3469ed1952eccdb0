/*
 * Fetches the units of one department, chosen by deptId and oneTargetName, through the injected
 * FxTaskService and hands the list to the view's onResultUnitList.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.ManagerDepartmentUnit
import com.rallaria.presenter.view.FxTaskManagerDepartmentUnitListView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskManagerDepartmentUnitListPresenter @Inject constructor() : BasePresenter<FxTaskManagerDepartmentUnitListView>(){
    @Inject
    lateinit var service: FxTaskService

    /**
     * Both arguments are passed to the service in the same order; nothing is sent when
     * checkNetWork() fails, and an empty response list is still forwarded to the view.
     */
    fun getLinkageDepartmentUnitData(deptId :String, oneTargetName:String){
       if (checkNetWork()) {
           service.getLinkageDepartmentUnitData(deptId,oneTargetName).excute(
                   object : BaseSubscriber<ArrayList<ManagerDepartmentUnit>>(mView) {
                       override fun onNext(response: ArrayList<ManagerDepartmentUnit>) {
                            mView.onResultUnitList(response)
                       }
                   }, lifecycleProvider)
       }
    }
}
