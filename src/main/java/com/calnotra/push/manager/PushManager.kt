package com.calnotra.push.manager

import android.app.Application

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.calnotra.push.impl.BasePush
import com.calnotra.push.impl.HuaWeiPushImpl
import com.calnotra.push.impl.JPushImpl
import com.calnotra.push.impl.XiaoMiPushImpl
import com.calnotra.push.listener.PushListener

/**
 * Single instance reached through get(). Every push receiver reports to the listener held here.
 */
class PushManager : BasePush() {
    private var app: Application? = null
    private var mPushListener: PushListener? = null
    var pushChannel: Int = 0
        private set
    private var usePushModule = true

    override fun init(app: Application) {
        if (!checkEnable()) return
        this.app = app
        // Exactly one vendor channel is picked by ROM. Huawei is checked first, then Xiaomi, and
        // anything else falls back to JPush. Every later call dispatches on pushChannel.
        if (RomUtils.isHuawei()) {
            pushChannel = PUSH_CHANNEL_HUAWEI
            HuaWeiPushImpl.get().init(app)
        } else if (RomUtils.isXiaomi()) {
            pushChannel = PUSH_CHANNEL_XIAOMI
            XiaoMiPushImpl.get().init(app)
        } else {
            pushChannel = PUSH_CHANNEL_JPUSH
            JPushImpl.get().init(app)
        }
    }

    /**
     * Before init, pushChannel is 0, so no branch matches and the call does nothing.
     */
    override fun registerPush(alias: String?) {
        if (checkEnable()) {
            when (pushChannel) {
                PUSH_CHANNEL_HUAWEI -> {
                    HuaWeiPushImpl.get().registerPush(alias)
                }
                PUSH_CHANNEL_XIAOMI -> {
                    XiaoMiPushImpl.get().registerPush(alias)
                }
                PUSH_CHANNEL_JPUSH -> {
                    JPushImpl.get().registerPush(alias)
                }
                else -> {
                }
            }
        }
    }

    override fun unRegisterPush() {
        if (checkEnable()) {
            when (pushChannel) {
                PUSH_CHANNEL_HUAWEI -> {
                    HuaWeiPushImpl.get().unRegisterPush()
                }
                PUSH_CHANNEL_XIAOMI -> {
                    XiaoMiPushImpl.get().unRegisterPush()
                }
                PUSH_CHANNEL_JPUSH -> {
                    JPushImpl.get().unRegisterPush()
                }
                else -> {
                }
            }
        }
    }

    /**
     * While the module is disabled, the listener is not kept. Receivers then find null and skip
     * their callbacks.
     */
    fun setPushListener(listener: PushListener) {
        if (checkEnable()) {
            mPushListener = listener
        }
    }

    private fun checkEnable(): Boolean {
        if (!usePushModule) {
            LogUtils.iTag("Push", "不使用推送模块")
            return false
        }
        return true
    }

    fun getPushListener(): PushListener? {
        return mPushListener
    }

    /**
     * Object initialisation creates the instance lazily, once, on the first get().
     */
    private object Holder {
        val instance = PushManager()
    }

    companion object {

        /**
         * 推送渠道
         */
        const val PUSH_CHANNEL_HUAWEI = 1
        const val PUSH_CHANNEL_XIAOMI = 2
        const val PUSH_CHANNEL_JPUSH = 3

        fun get() = Holder.instance
    }
}
