package com.calnotra.push.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.calnotra.push.PushIntentSwitch
import com.calnotra.push.manager.PushManager

import org.json.JSONException
import org.json.JSONObject

/**
 * 极光推送的自定义接收器
 */
class JPushNotifyReceiver : BroadcastReceiver() {
    private val TAG = "Push"

    /**
     * Only NOTIFICATION_RECEIVED and NOTIFICATION_OPENED reach the listener, and only when extras
     * are present. Every other action is just logged.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras
        LogUtils.iTag(
                TAG, "极光推送", "[PushNotifyReceiver] onReceive = " + intent.action,
                " extras: " + printBundle(bundle)
        )

        when (intent.action) {
            "cn.jpush.android.intent.REGISTRATION" -> {
                val regId = bundle?.getString("cn.jpush.android.REGISTRATION_ID")
                LogUtils.iTag(TAG, "极光推送", "[PushNotifyReceiver] 接收Registration Id : $regId")
            }
            "cn.jpush.android.intent.MESSAGE_RECEIVED" -> {
                val messageJson = bundle?.getString("cn.jpush.android.MESSAGE")

                LogUtils.iTag(TAG, "极光推送", "[PushNotifyReceiver] 接收到推送下来的自定义消息: $messageJson")
            }
            "cn.jpush.android.intent.NOTIFICATION_RECEIVED" -> {
                if (bundle != null) {
                    val messageString = bundle.getString("cn.jpush.android.EXTRA")

                    // Any failure counts as one unread message. This covers a null or malformed
                    // EXTRA, a missing key or a non-numeric value. For example, EXTRA {"a":1}
                    // gives 1, while {"unReadCount":"5"} gives 5.
                    val unReadCount = try {
                        //这项有可能为空
                        JSONObject(messageString).get("unReadCount").toString().toInt()
                    } catch (e: Exception) {
                        LogUtils.iTag(TAG, "极光推送", "[PushNotifyReceiver] $e")
                        1 // 有消息默认未读一条
                    }
                    PushManager.get().getPushListener()?.onJPushNotificationReceived(unReadCount)
                }
            }
            "cn.jpush.android.intent.NOTIFICATION_OPENED" -> {
                LogUtils.iTag(TAG, "极光推送", "[PushNotifyReceiver] 通知点击 PushActionListener.onJPushNotificationClicked")
                if (bundle != null) {
                    val extras = bundle.getString("cn.jpush.android.EXTRA")

                    // Same parsing as above, but the fallback is 0, the value PushListener
                    // documents for an unparseable type.
                    val type = try {
                        //这项有可能为空
                        JSONObject(extras)
                            .get("type").toString().toInt()
                    } catch (e: Exception) {
                        LogUtils.iTag(TAG, "极光推送", "[PushNotifyClicked] $e")
                        0
                    }
                    // 注意此处测试环境的处理逻辑
                    if (!PushIntentSwitch.isInTesting) {
                        PushManager.get().getPushListener()?.onNotificationClicked(type)
                    }
                }
            }
            "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK" -> {
                val extras = bundle?.getString("cn.jpush.android.EXTRA")
                LogUtils.iTag(TAG, "极光推送", "[PushNotifyReceiver] 用户收到到RICH PUSH CALLBACK: $extras")
            }
            "cn.jpush.android.intent.CONNECTION" -> {
                val connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false)
                LogUtils.iTag(TAG, "极光推送", "[PushNotifyReceiver]  已连接服务器 $connected")
            }
            else -> {
            }
        }
    }

    /**
     * Builds a log string only. EXTRA is expanded one JSON key per line. A JSON error or an empty
     * EXTRA adds nothing to the result and never stops onReceive.
     */
    private fun printBundle(bundle: Bundle?): String {
        if (bundle == null) return "null"
        val sb = StringBuilder()
        for (key in bundle.keySet()) {
            // These two keys are read with typed getters. All other keys go through the generic
            // get().
            when (key) {
                "cn.jpush.android.NOTIFICATION_ID"
                -> sb.append("\nkey:" + key + ", value:" + bundle.getInt(key))
                "cn.jpush.android.CONNECTION_CHANGE"
                -> sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key))
                "cn.jpush.android.EXTRA"// 额外数据
                -> if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.iTag(TAG, "This message has no Extra data")
                } else {
                    try {
                        val json = JSONObject(bundle.getString("cn.jpush.android.EXTRA"))
                        val it: Iterator<String> = json.keys()

                        while (it.hasNext()) {
                            val myKey = it.next()
                            sb.append(
                                    "\nkey:" + key + ", value: [" +
                                            myKey + " - " + json.optString(myKey) + "]"
                            )
                        }
                    } catch (e: JSONException) {
                        LogUtils.iTag(TAG, "获取额外数据失败!$e")
                    }
                }

                else -> sb.append("\nkey:" + key + ", value:" + bundle.get(key))
            }
        }
        return sb.toString()
    }
}
