/*
 * Callback contract for the dynamic-feed screen. A presenter pushes banner, notification,
 * information-list, leadership-list and detail results into it, along with recent chat contacts
 * and an unread-message count.
 */
package com.brivavel.presenter.view

import com.base.presenter.view.BaseView
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.brivavel.data.protocol.BannerHeaderLine
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorMessageNotificationBean

/**
 * @description 邮务动态
 */
interface FxDynamicView : BaseView {

    /**
     * Delivers the BannerHeaderLine shape, not the older PostalLordeDorBannerBean that
     * BrivaVelView receives.
     */
    fun getBannerDataListSuccess(t: BannerHeaderLine)

    fun getMessageNotification(t: PostalLordeDorMessageNotificationBean)

    fun getInformationListSuccess(t: BrivaVelInformationBean, refresh: Int)

    /**
     * Takes the same BrivaVelInformationBean shape that BrivaVelService.queryLeadershipList emits,
     * so one paged result maps straight onto this callback.
     */
    fun queryLeaderShipList(response: BrivaVelInformationBean)

    fun getInformationDetailsSuccess(t: BrivaVelInformationBean)

    fun getChatStickDataSuccess(data: List<RecentContact>)
    //未读消息数
    fun getUnReadSuccess(size: Int)
}
