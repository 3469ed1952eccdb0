/*
 * Loads one article or video and its comments for the detail screen. Both methods pass a service
 * observable to excute with lifecycleProvider, and onNext hands the result to the view. The four
 * comment arguments are strings passed to the service unchanged.
 */
package com.brivavel.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.brivavel.data.protocol.BrivaVelBean
import com.brivavel.data.protocol.CommentBean
import com.brivavel.presenter.view.WebInformationDetailsView
import com.brivavel.service.BrivaVelService
import javax.inject.Inject

class WebInformationDetailsPresenter @Inject constructor() : BasePresenter<WebInformationDetailsView>() {
    @Inject
    lateinit var service: BrivaVelService

    /**
     * The article or video with this id.
     */
    fun getInformationDetailsData(id: Int) {
        excute(service.getInformationDetailsData(id), object : BaseSubscriber<BrivaVelBean>(mView) {
            override fun onNext(t: BrivaVelBean) {
                mView.getInformationDetailsDataSuccess(t)
            }
        }, lifecycleProvider)
    }

    /**
     * The comments on targetValue of kind targetType, older than time ("0": the newest).
     */
    fun getBookComment(targetType: String, targetValue: String, time: String, length: String) {
        // The comments arrive as one mutable list that goes to the view as is, so the caller picks
        // time and length for each next batch.
        excute(service.getBookComment(targetType, targetValue, time, length),
                object : BaseSubscriber<MutableList<CommentBean>>(mView) {
                    override fun onNext(t: MutableList<CommentBean>) {
                        mView.getBookCommentSuccess(t)
                    }
                }, lifecycleProvider)
    }
}
