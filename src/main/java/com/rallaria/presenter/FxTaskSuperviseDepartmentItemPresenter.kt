/*
 * Fetches the supervise items of one department, chosen by deptId, through the injected
 * FxTaskService and hands the list to the view's onResultDepartmentSupervise.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.DepartmentSuperviseItem
import com.rallaria.presenter.view.FxTaskSuperviseDepartmentItemView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskSuperviseDepartmentItemPresenter @Inject constructor() : BasePresenter<FxTaskSuperviseDepartmentItemView>(){
    @Inject
    lateinit var service: FxTaskService

    /**
     * Requests only when checkNetWork() returns true; the view is given the response list
     * unchanged, so it must handle an empty list itself.
     */
    fun getDepartmentSuperviseListData(deptId :String){
       if (checkNetWork()) {
           service.getDepartmentSuperviseListData(deptId).excute(
                   object : BaseSubscriber<ArrayList<DepartmentSuperviseItem>>(mView) {
                       override fun onNext(response: ArrayList<DepartmentSuperviseItem>) {
                            mView.onResultDepartmentSupervise(response)
                       }
                   }, lifecycleProvider)
       }
    }
}
