package com.calnotra.push.receiver

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.calnotra.push.impl.XiaoMiPushImpl
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class XiaoMiPushReceiver : PushMessageReceiver() {
    // 小米推送 命令执行结果回调
    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        super.onCommandResult(context, message)
        message?.let {
            // Result code 0 means success; any other code takes the failure branch below.
            val cmdArg1 = it.resultCode.toInt()
            var cmdArg2: String? = null
            // Only the first argument is used: the registration id for register, the alias for the
            // alias commands. It stays null when there are no arguments.
            val args = it.commandArguments
            if (args != null && args.isNotEmpty()) {
                cmdArg2 = args[0]
            }
            // Failures are passed back to XiaoMiPushImpl only for register and set-alias.
            // Unset-alias failures are just logged, and other commands are ignored.
            when (it.command) {
                "register" -> {
                    if (cmdArg1 == 0) {
                        LogUtils.iTag("Push", "小米推送", "注册成功 registerId = $cmdArg2")
                    } else {
                        LogUtils.iTag("Push", "小米推送", "注册失败 registerId = $cmdArg2")
                        XiaoMiPushImpl.get().onRegisterError()
                    }
                }
                "set-alias" -> {
                    if (cmdArg1 == 0) {
                        LogUtils.iTag("Push", "小米推送", "设置Alias成功 alias = $cmdArg2")
                    } else {
                        LogUtils.iTag("Push", "小米推送", "设置Alias失败 alias = $cmdArg2")
                        XiaoMiPushImpl.get().onSetAliasError(cmdArg2)
                    }
                }
                "unset-alias" -> {
                    if (cmdArg1 == 0) {
                        LogUtils.iTag("Push", "小米推送", "移除Alias成功 alias = $cmdArg2")
                    } else {
                        LogUtils.iTag("Push", "小米推送", "移除Alias失败 alias = $cmdArg2")
                    }
                }
            }
        }

    }
}
