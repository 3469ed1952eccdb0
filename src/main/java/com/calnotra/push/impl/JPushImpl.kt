/*
 * Wraps JPush as a singleton that maps push registration onto setting and deleting an alias. init
 * must run first, because it stores the application context that the alias calls use. Each request
 * carries a sequence number, so onAliasOperatorResult, given the SDK's result message, can tell
 * which operation failed. Only a failed set with a non-empty alias is retried, ten seconds later.
 */
package com.calnotra.push.impl

import android.app.Application
import android.content.Context
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import com.blankj.utilcode.util.LogUtils

class JPushImpl : BasePush() {

    private lateinit var appContext: Context

    /**
     * Sequence numbers that tag set and delete requests; results are matched back to their
     * operation by these values.
     */
    private var ALIAS_SEQUENCE_SET = 0
    private val ALIAS_SEQUENCE_DELETE = 1

    override fun init(app : Application) {
        appContext = app.applicationContext
        JPushInterface.setDebugMode(false)
        JPushInterface.init(app)
        LogUtils.iTag("Push", "极光推送", "极光推送初始化")
    }

    override fun registerPush(alias: String?) {
        JPushInterface.setAlias(appContext, ALIAS_SEQUENCE_SET, alias)
        LogUtils.iTag("Push", "极光推送", "极光推送设置alias = $alias")
    }

    override fun unRegisterPush() {
        JPushInterface.deleteAlias(appContext, ALIAS_SEQUENCE_DELETE)
        LogUtils.iTag("Push", "极光推送", "极光推送删除alias")
    }

    fun onAliasOperatorResult(jPushMessage: JPushMessage?) {
        jPushMessage?.let {
            val alias = jPushMessage.alias
            val code = jPushMessage.errorCode
            val sequence = jPushMessage.sequence
            if (code != 0) {
                // A failed delete with a non-empty alias still schedules a delayed task, but that
                // task does nothing.
                if (!alias.isNullOrEmpty()) {
                    LogUtils.iTag("Push", "极光推送", "alias 操作失败 10秒后重试")
                    delayHandler {
                        if (sequence == ALIAS_SEQUENCE_SET) {
                            registerPush(alias)
                        } else if (sequence == ALIAS_SEQUENCE_DELETE) {
                            // 删除alias失败时不重试
                        }
                    }
                }
            }
        }
    }

    private object Holder {
        val instance = JPushImpl()
    }

    companion object {
        fun get() : JPushImpl {
            return Holder.instance
        }
    }


}
