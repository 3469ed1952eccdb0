/*
 * Fetches the linkage department items for a target name through the injected FxTaskService and
 * hands them to the view's onResultLinkageList.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.ManagerDepartmentItem
import com.rallaria.presenter.view.FxTaskManagerDepartmentListListView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskManagerDepartmentListPresenter @Inject constructor() : BasePresenter<FxTaskManagerDepartmentListListView>(){
    @Inject
    lateinit var service: FxTaskService

    /**
     * Does nothing when checkNetWork() is false, so offline calls produce no callback; the
     * response list is forwarded unchanged, including when it is empty.
     */
    fun getLinkageDepartmentData(targetName :String){
       if (checkNetWork()) {
           service.getLinkageDepartmentData(targetName).excute(
                   object : BaseSubscriber<ArrayList<ManagerDepartmentItem>>(mView) {
                       override fun onNext(response: ArrayList<ManagerDepartmentItem>) {
                            mView.onResultLinkageList(response)
                       }
                   }, lifecycleProvider)
       }
    }
}
