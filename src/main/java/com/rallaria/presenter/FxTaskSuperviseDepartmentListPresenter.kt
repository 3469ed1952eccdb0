/*
 * Fetches the list of supervise departments, which needs no arguments, through the injected
 * FxTaskService and passes it to the view's onResultSuperviseDepartmentList.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.SuperviseDepartmentItem
import com.rallaria.presenter.view.FxTaskSuperviseDepartmentListView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskSuperviseDepartmentListPresenter @Inject constructor() : BasePresenter<FxTaskSuperviseDepartmentListView>(){
    @Inject
    lateinit var service: FxTaskService

    /**
     * When checkNetWork() returns false, no request is sent and the view gets no callback;
     * otherwise the response list is forwarded as received, empty or not.
     */
    fun getSuperviseDepartmentListData(){
       if (checkNetWork()) {
           service.getSuperviseDepartmentListData().excute(
                   object : BaseSubscriber<ArrayList<SuperviseDepartmentItem>>(mView) {
                       override fun onNext(response: ArrayList<SuperviseDepartmentItem>) {
                            mView.onResultSuperviseDepartmentList(response)
                       }
                   }, lifecycleProvider)
       }
    }
}
