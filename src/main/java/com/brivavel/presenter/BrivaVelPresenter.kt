/*
 * Loads banners, news pages and news classifies for a view. Each method takes an observable from
 * the injected service and passes it to excute with lifecycleProvider and a BaseSubscriber built
 * on mView. Its onNext hands the bean straight to the matching view callback. mView is read both
 * when the request starts and when the answer arrives.
 */
package com.brivavel.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorBannerBean
import com.brivavel.presenter.view.BrivaVelView
import com.brivavel.service.BrivaVelService
import javax.inject.Inject

class BrivaVelPresenter @Inject constructor() : BasePresenter<BrivaVelView>() {
    @Inject
    lateinit var service: BrivaVelService

    /**
     * Banners of the news classify id.
     */
    fun getBannerDataList(id: Int) {
        excute(service.getBannerDataList(id), object : BaseSubscriber<PostalLordeDorBannerBean>(mView) {
            override fun onNext(t: PostalLordeDorBannerBean) {
                mView.getBannerDataListSuccess(t)
            }
        }, lifecycleProvider)
    }

    /**
     * One page of the news of classify id. type (refresh or load more) comes back unchanged with
     * the result.
     */
    fun getInformationListData(id: Int, pageNum: Int, pageSize: Int, type: Int, isHomeToutiao: Boolean) {
        // isHomeToutiao goes only to the service, while the subscriber captures type, so the view
        // can tell which kind of request each page answers.
        excute(service.getInformationListData(id, pageNum, pageSize, isHomeToutiao),
                object : BaseSubscriber<BrivaVelInformationBean>(mView) {
                    override fun onNext(t: BrivaVelInformationBean) {
                        mView.getInformationListSuccess(t, type)
                    }
                }, lifecycleProvider)
    }

    /**
     * The news classifies, each with its news.
     */
    fun getInformationDetails() {
        excute(service.getInformationDetails(), object : BaseSubscriber<BrivaVelInformationBean>(mView) {
            override fun onNext(t: BrivaVelInformationBean) {
                mView.getInformationDetailsSuccess(t)
            }
        }, lifecycleProvider)
    }
}
