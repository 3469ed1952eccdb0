/*
 * Wraps Xiaomi MiPush as a singleton. init sends SDK logging to Logcat and registers the app.
 * registerPush records an alias and sets it, and unRegisterPush unsets the last recorded alias, if
 * there is one. onRegisterError and onSetAliasError are called from outside on failure and retry
 * ten seconds later. init must run before any of these calls, because they all use the stored
 * context.
 */
package com.calnotra.push.impl

import android.app.Application
import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient

class XiaoMiPushImpl : BasePush() {

    private var alias: String? = null

    private lateinit var appContext: Context

    override fun init(app: Application) {
        appContext = app.applicationContext
        val logger = XiaoMiLogger()
        Logger.setLogger(appContext, logger)
        MiPushClient.registerPush(appContext, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        LogUtils.iTag("Push", "小米推送", "小米推送初始化 appId = YOUR_MI_APP_ID")
    }

    override fun registerPush(alias: String?) {
        // The alias is kept so that unRegisterPush can remove the same one later; a null alias
        // clears it, so unRegisterPush then does nothing.
        this.alias = alias
        MiPushClient.setAlias(appContext, alias, null);
        LogUtils.iTag("Push", "小米推送", "小米推送设置alias alias = $alias")
    }

    override fun unRegisterPush() {
        this.alias?.let {
            MiPushClient.unsetAlias(appContext, alias, null);
            LogUtils.iTag("Push", "小米推送", "小米推送删除alias alias = $alias")
        }
    }

    fun onRegisterError() {
        LogUtils.iTag("Push", "小米推送", "小米推送注册失败 10秒后重试")
        delayHandler {
            MiPushClient.registerPush(appContext, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        }
    }

    fun onSetAliasError(alias: String?) {
        LogUtils.iTag("Push", "小米推送", "设置Alias失败 10秒后重试 alias = $alias")
        // A null alias is only logged and is not retried.
        alias?.let {
            delayHandler {
                registerPush(alias)
            }
        }
    }

    /**
     * Sends SDK messages to Logcat under the tag xiaomi, at debug level normally and at error
     * level in the throwable overload, though the throwable itself is not logged; setTag is
     * ignored.
     */
    private class XiaoMiLogger : LoggerInterface {
        override fun setTag(message: String?) {}

        override fun log(message: String?) {
            Log.d("xiaomi", message);
        }

        override fun log(message: String?, throwable: Throwable?) {
            Log.e("xiaomi", message);
        }

    }

    private object Holder {
        val instance = XiaoMiPushImpl()
    }

    companion object {
        fun get() : XiaoMiPushImpl {
            return Holder.instance
        }
    }


}
