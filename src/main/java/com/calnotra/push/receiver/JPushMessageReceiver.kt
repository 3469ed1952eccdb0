package com.calnotra.push.receiver

import android.content.Context

import cn.jpush.android.api.JPushMessage

import com.blankj.utilcode.util.LogUtils
import com.calnotra.push.impl.JPushImpl

class JPushMessageReceiver : cn.jpush.android.service.JPushMessageReceiver() {

    /**
     * Alias set and delete results arrive here asynchronously and are passed on to JPushImpl,
     * possibly as null.
     */
    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
        LogUtils.iTag("Push", "onAliasOperatorResult()", message.toString())
        JPushImpl.get().onAliasOperatorResult(message)
    }
}
