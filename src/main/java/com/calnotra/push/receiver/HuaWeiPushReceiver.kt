package com.calnotra.push.receiver

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.huawei.hms.support.api.push.PushReceiver
import com.calnotra.push.impl.HuaWeiPushImpl
import com.calnotra.push.manager.PushManager

class HuaWeiPushReceiver : PushReceiver() {

    /**
     * The token is stored in HuaWeiPushImpl before the listener hears of it, so it is kept even
     * when no listener is set. A null token is only logged.
     */
    override fun onToken(context: Context?, token: String?) {
        super.onToken(context, token)
        LogUtils.iTag("Push", "华为推送", "Token注册成功")
        if (token != null) {
            HuaWeiPushImpl.get().setHuaWeiPushToken(token)
            PushManager.get().getPushListener()?.onHuaWeiToken(token)
        }
    }

    override fun onPushState(context: Context?, pushState: Boolean) {
        super.onPushState(context, pushState)
        LogUtils.iTag("Push", "华为推送 连接服务器状态 $pushState")
    }
}
