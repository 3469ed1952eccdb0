package com.brivavel.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.presenter.view.InformationDetailsView
import com.brivavel.service.BrivaVelService
import javax.inject.Inject

class InformationDetailsPresenter @Inject constructor() : BasePresenter<InformationDetailsView>() {
    @Inject
    lateinit var service: BrivaVelService

    /**
     * One page of the news of classify id, all of them (not only the pinned ones). refreshType
     * comes back unchanged with the result.
     */
    fun getInformationListData(id: Int, pageNum: Int, pageSize: Int, refreshType: Int) {
        excute(service.getInformationListData(id, pageNum, pageSize, false),
                object : BaseSubscriber<BrivaVelInformationBean>(mView) {
                    override fun onNext(t: BrivaVelInformationBean) {
                        mView.getInformationListSuccess(t, refreshType)
                    }
                }, lifecycleProvider)
    }
}
