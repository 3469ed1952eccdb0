/*
 * Callback contract a presenter uses to hand banner, notification and information results back to
 * its view; each success method takes the bean type that the matching BrivaVelService call emits.
 */
package com.brivavel.presenter.view

import com.base.presenter.view.BaseView
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorBannerBean
import com.brivavel.data.protocol.PostalLordeDorMessageNotificationBean

interface BrivaVelView : BaseView {
    /**
     * Receives PostalLordeDorBannerBean, the type the deprecated banner calls return.
     */
    fun getBannerDataListSuccess(t: PostalLordeDorBannerBean)

    fun getMessageNotification(t: PostalLordeDorMessageNotificationBean)

    fun getInformationListSuccess(t: BrivaVelInformationBean, refresh: Int)


    fun getInformationDetailsSuccess(t: BrivaVelInformationBean)

}
