/*
 * Requests one page of the approval notice list through the injected FXPartyService and passes the
 * InformationBulletinBean to the view's onResultList. excute subscribes with a BaseSubscriber
 * built from mView and uses lifecycleProvider.
 */
package com.valmevia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.valmevia.data.protocol.InformationBulletinBean
import com.valmevia.presenter.view.NoticeOfVerificationView
import com.valmevia.service.FXPartyService
import javax.inject.Inject

class NoticeOfVerificationPresenter @Inject constructor() : BasePresenter<NoticeOfVerificationView>() {


    @Inject
    lateinit var  service:FXPartyService

    /**
     * 审批公示
     */
    fun getNoticeOfVerificationList(pageNum: Int,pageSize: Int = 20) {
        // When checkNetWork returns false, this method makes no request.
        if(checkNetWork()){
            // pageSize defaults to 20, so getNoticeOfVerificationList(1) sends "1" and "20".
            excute(service.getNoticeOfVerificationList(pageNum.toString(),pageSize.toString()),object :BaseSubscriber<InformationBulletinBean>(mView){
                override fun onNext(response: InformationBulletinBean) {
                    mView.onResultList(response)
                }
            },lifecycleProvider)
        }

    }



}
