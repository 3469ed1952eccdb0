/*
 * Receives incoming IM messages from the SDK, logs every field of each one and passes the whole
 * list to a single optional listener. register and unRegist add and remove this same instance as
 * the observer, so both must be called on one object.
 */
package com.evsarix.im

import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage

class ImMessageUtils:Observer<List<IMMessage>>{

    /**
     * Only one listener is held; each call to setNewMessageListener replaces the previous one.
     */
    private var mListener: OnNewMessageListener?=null
    /**
     * 注册新消息接收观察者
     */
    fun register() {
        NIMClient.getService(MsgServiceObserve::class.java).
                observeReceiveMessage(this, true)
    }

    /**
     * 取消注册新消息接收观察者
     */
    fun unRegist() {
        NIMClient.getService(MsgServiceObserve::class.java).
                observeReceiveMessage(this, false)
    }

    /**
     * A null batch is neither logged nor forwarded. Messages that arrive before a listener is set
     * are only logged.
     */
    override fun onEvent(t: List<IMMessage>?) {
        t?.forEach{
            LogUtils.i("status = ${it.getStatus()}\r\n" +
                    "attachStatus = ${it.attachStatus}\r\n" +
                    "attachment = ${it.attachment}\r\n" +
                    "config = ${it.config}\r\n" +
                    "content = ${it.content}\r\n" +
                    "direct = ${it.direct}\r\n" +
                    "fromAccount = ${it.fromAccount}\r\n" +
                    "fromClientType = ${it.fromClientType}\r\n" +
                    "fromNick = ${it.fromNick}\r\n" +
                    "isRemoteRead = ${it.isRemoteRead}\r\n" +
                    "localExtension = ${it.localExtension}\r\n" +
                    "memberPushOption = ${it.memberPushOption}\r\n" +
                    "msgType = ${it.msgType}\r\n" +
                    "nimAntiSpamOption = ${it.nimAntiSpamOption}\r\n" +
                    "pushContent = ${it.pushContent}\r\n" +
                    "pushPayload = ${it.pushPayload}\r\n" +
                    "remoteExtension = ${it.remoteExtension}\r\n" +
                    "sessionId = ${it.sessionId}\r\n" +
                    "sessionType = ${it.sessionType}\r\n" +
                    "teamMsgAckCount = ${it.teamMsgAckCount}\r\n" +
                    "teamMsgUnAckCount = ${it.teamMsgUnAckCount}\r\n" +
                    "time = ${it.time}\r\n" +
                    "uuid = ${it.uuid}\r\n" +
                    "hasSendAck = ${it.hasSendAck()}\r\n" +
                    "+needMsgAck = ${it.needMsgAck()}")
        }
        t?.let { mListener?.onNewMessage(it) }
    }

    interface OnNewMessageListener{
        fun onNewMessage(data:List<IMMessage>)
    }

    /**
     * The lambda is wrapped in an OnNewMessageListener and called with the same list the SDK
     * delivered.
     */
    fun setNewMessageListener(method:(List<IMMessage>)->(Unit)) {
        mListener = object :OnNewMessageListener{
            override fun onNewMessage(data: List<IMMessage>) {
                method(data)
            }

        }
    }
}
