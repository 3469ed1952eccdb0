/*
 * Fetches supervision-task data from FxTaskService and passes the single CheckSupervision result
 * to the FxTaskSuperviseView held by the base presenter. The service field must be injected before
 * getCheckSupervisionData is called.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.CheckSupervision
import com.rallaria.presenter.view.FxTaskSuperviseView
import com.rallaria.service.FxTaskService

import javax.inject.Inject

class FxTaskSupervisePresenter @Inject constructor(): BasePresenter<FxTaskSuperviseView>() {

    @Inject
    lateinit var service: FxTaskService

    /**
     *  获取督查任务信息
     */
    fun getCheckSupervisionData(){
        // When checkNetWork() returns false, no request is made and the view gets no callback.
        if(checkNetWork()){
            service.getCheckSupervisionData()
                    .excute(object : BaseSubscriber<CheckSupervision>(mView){
                        override fun onNext(response: CheckSupervision) {
                            mView.onResultCheckSupervise(response)
                        }

                    },lifecycleProvider)
        }
    }
}
