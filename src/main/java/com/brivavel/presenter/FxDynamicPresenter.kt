package com.brivavel.presenter

import com.base.dao.AddressBookInfo
import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.base.utils.NimUtils
import com.brivavel.data.protocol.BannerHeaderLine
import com.brivavel.data.protocol.BrivaVelInformationBean
import com.brivavel.data.protocol.PostalLordeDorMessageNotificationBean
import com.brivavel.presenter.view.FxDynamicView
import com.brivavel.service.BrivaVelService
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import org.litepal.crud.DataSupport
import javax.inject.Inject

/**
 * @description 邮务动态: headlines, notices, leader-assigned targets, news and the pinned chats.
 */
class FxDynamicPresenter @Inject constructor() : BasePresenter<FxDynamicView>() {
    @Inject
    lateinit var service: BrivaVelService

    /**
     * One page of the headlines.
     */
    fun getBannerHeaderLine(page: Int, size: Int) {
        excute(service.getBannerHeaderLine(page, size), object : BaseSubscriber<BannerHeaderLine>(mView) {
            override fun onNext(t: BannerHeaderLine) {
                mView.getBannerDataListSuccess(t)
            }
        }, lifecycleProvider)
    }

    /**
     * The latest count notices.
     */
    fun getMessageNotification(count: Int) {
        excute(service.getMessageNotification(count),
                object : BaseSubscriber<PostalLordeDorMessageNotificationBean>(mView) {
                    override fun onNext(t: PostalLordeDorMessageNotificationBean) {
                        mView.getMessageNotification(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * One page of the 基层巡礼 news.
     */
    fun getInformationDetails(pageNum: Int, pageSize: Int) {
        excute(service.getInformationDetails(pageNum, pageSize),
                object : BaseSubscriber<BrivaVelInformationBean>(mView) {
                    override fun onNext(t: BrivaVelInformationBean) {
                        mView.getInformationDetailsSuccess(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * One page of the news of classify id; refresh comes back unchanged with the result.
     */
    fun getInformationListData(id: Int, pageNum: Int, pageSize: Int, refresh: Int, isHomeToutiao: Boolean) {
        excute(service.getInformationListData(id, pageNum, pageSize, isHomeToutiao),
                object : BaseSubscriber<BrivaVelInformationBean>(mView) {
                    override fun onNext(t: BrivaVelInformationBean) {
                        mView.getInformationListSuccess(t, refresh)
                    }
                }, lifecycleProvider)
    }

    /**
     * One page of the targets that leaders assigned (领航列表).
     */
    fun queryLeadershipList(page: Int, size: Int) {
        excute(service.queryLeadershipList(page, size), object : BaseSubscriber<BrivaVelInformationBean>(mView) {
            override fun onNext(t: BrivaVelInformationBean) {
                mView.queryLeaderShipList(t)
            }
        }, lifecycleProvider)
    }

    /**
     * The chats pinned in the chat list (tag 1), with the extension "name" and "icon" of the team
     * or of the address book contact, as the chat list names its rows.
     */
    fun getChatStickData() {
        NimUtils.getRecentContacts { list ->
            NIMClient.getService(TeamService::class.java).queryTeamList().setCallback(object : RequestCallbackWrapper<List<Team>>() {
                override fun onResult(code: Int, teams: List<Team>?, exception: Throwable?) {
                    val contacts = DataSupport.findAll(AddressBookInfo::class.java)
                    mView.getChatStickDataSuccess(list.filter { it.tag == 1L }.onEach { chat ->
                        if (chat.sessionType == SessionTypeEnum.Team) {
                            teams?.firstOrNull { it.id == chat.contactId }?.let { chat.extension = mapOf("name" to it.name, "icon" to it.icon) }
                        } else {
                            contacts.firstOrNull { it.accId == chat.contactId }?.let { chat.extension = mapOf("name" to it.contactName, "icon" to it.userHead) }
                        }
                    })
                }
            })
        }
    }

    /**
     * 未读消息数 of all chats.
     */
    fun getUnRead() {
        mView.getUnReadSuccess(NIMClient.getService(MsgService::class.java).totalUnreadCount)
    }
}
