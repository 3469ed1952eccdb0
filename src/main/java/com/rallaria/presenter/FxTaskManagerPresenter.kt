/*
 * Fetches the list of process managers, which takes no arguments, through the injected
 * FxTaskService and delivers it to the view's onResultManagerData.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.ProcessManager
import com.rallaria.presenter.view.FxTaskManagerView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskManagerPresenter @Inject constructor() : BasePresenter<FxTaskManagerView>(){
    @Inject
    lateinit var service: FxTaskService

    /**
     * Skips the request entirely when checkNetWork() returns false, and otherwise passes the
     * response list to the view unchanged.
     */
    fun getProcessManagerListData(){
       if (checkNetWork()) {
           service.getProcessManagerListData().excute(
                   object : BaseSubscriber<ArrayList<ProcessManager>>(mView) {
                       override fun onNext(response: ArrayList<ProcessManager>) {
                            mView.onResultManagerData(response)
                       }
                   }, lifecycleProvider)
       }
    }
}
