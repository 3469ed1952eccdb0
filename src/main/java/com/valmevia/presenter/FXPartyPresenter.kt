/*
 * Requests one page of the party activity list for a given type and hands the FXPartyBeans to the
 * view's onPartyActivitsResult. excute subscribes with a BaseSubscriber built from mView and uses
 * lifecycleProvider.
 */
package com.valmevia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.valmevia.data.protocol.FXPartyBeans
import com.valmevia.presenter.view.FXPartyView
import com.valmevia.service.FXPartyService
import javax.inject.Inject

class FXPartyPresenter @Inject constructor() : BasePresenter<FXPartyView>() {


    @Inject
    lateinit var service:FXPartyService

    /**
     * 廉政风尚
     */
    fun getPartyActivits(pageNum:String,pageSize:String,type:String){
        // Unlike the other two presenters, this one runs no checkNetWork first. The string
        // arguments go to the service as given.
        excute(service.getPartyActivits(pageNum,pageSize,type),object : BaseSubscriber<FXPartyBeans>(mView){
            override fun onNext(t: FXPartyBeans) {
                mView.onPartyActivitsResult(t)
            }
        },lifecycleProvider)

    }

}
