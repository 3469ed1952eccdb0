package com.calnotra.push.listener

/**
 * Callbacks come from the push broadcast receivers through the listener set on PushManager.
 */
interface PushListener {
    /**
     * 极光推送的消息点击
     *
     * @param type 消息类型，解析失败时为 0
     */
    fun onNotificationClicked(type: Int)

    /**
     * 极光推送消息收到
     *
     * @param count 未读消息数
     */
    fun onJPushNotificationReceived(count: Int)

    /**
     * 华为推送的Token
     */
    fun onHuaWeiToken(token: String)
}
