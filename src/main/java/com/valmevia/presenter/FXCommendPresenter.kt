/*
 * Requests one page of the commendation list through the injected FXPartyService and passes the
 * CommendBean to the view. excute subscribes with a BaseSubscriber built from mView and uses
 * lifecycleProvider.
 */
package com.valmevia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.valmevia.data.protocol.CommendBean
import com.valmevia.presenter.view.FxCommendView
import com.valmevia.service.FXPartyService
import javax.inject.Inject

class FXCommendPresenter @Inject constructor() :BasePresenter<FxCommendView>() {


    @Inject lateinit var service:FXPartyService


    /**
     * 表彰公示
     */
    fun getCommendListData(pageNum:Int, pageSize:Int = 20){

        // With no network, this method requests nothing.
        if(checkNetWork()){
            // Integers become strings for the service. For example, page 2 with the default size
            // 20 sends "2" and "20".
            excute(service.getCommendListData(pageNum.toString(),pageSize.toString()), object :BaseSubscriber<CommendBean>(mView){
                override fun onNext(response: CommendBean) {
                    mView.onResultCommendList(response)
                }
            },lifecycleProvider)
        }

    }



}
