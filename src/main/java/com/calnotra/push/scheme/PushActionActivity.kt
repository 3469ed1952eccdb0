/*
 * Transparent activity opened by a push notification click. It reads an integer "type" from the
 * intent, in a format that depends on the active push channel. It then passes the type to the
 * registered push listener unless testing mode is on, and finishes in every branch. For JPush and
 * unknown channels it finishes at once without calling the listener.
 */
package com.calnotra.push.scheme

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.calnotra.push.PushIntentSwitch
import com.calnotra.push.R
import com.calnotra.push.manager.PushManager
import com.xiaomi.mipush.sdk.MiPushMessage

class PushActionActivity : Activity() {

    /**
     * Starts at 0 and falls back to 0 whenever the extra is missing, unreadable or unparsable.
     */
    private var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawableResource(android.R.color.transparent)

        setContentView(R.layout.activity_push_action)

        val intent = intent

        // 检测intent中的数据
        checkIntentData(intent)

    }

    private fun checkIntentData(intent: Intent) {
        val builder = StringBuilder()

        val pushChannel = PushManager.get().pushChannel

        // Only channels 1 and 2 reach checkPushAction(). For channel 3 or any other value, the
        // listener is not called and the activity simply finishes here.
        when (pushChannel) {
            //华为
            PushManager.PUSH_CHANNEL_HUAWEI -> {


                //获取type
                try {
                    val bundle = intent.extras
                    if (bundle != null) {
                        val set = bundle.keySet()
                        if (set != null) {
                            for (key in set) {
                                builder.append("\nkey = $key")
                                builder.append("\t\tvalue = " + bundle.get(key))
                            }
                        }
                    }

                    // Bundle.getInt returns 0 when the key is absent or its value is not an Int. A
                    // null bundle also gives 0.
                    type = bundle?.getInt("type") ?: 0

                } catch (e: Exception) {
                    type = 0
                }

                LogUtils.iTag("Push", "华为通道", "intent = $intent", "extra = $builder")

                checkPushAction()
            }

            //小米
            PushManager.PUSH_CHANNEL_XIAOMI -> {
                //获取type
                try {
                    // If "key_message" is absent, the cast of null throws. The catch below then
                    // leaves type at 0.
                    val pushMessage = intent.getSerializableExtra("key_message") as MiPushMessage

                    val map = pushMessage.extra

                    for (key in map.keys) {
                        builder.append("\nkey = $key")
                        builder.append("\t\tvalue = " + map[key])
                    }

                    val typeStr = map["type"]

                    // A non-numeric value such as "abc" throws NumberFormatException, which the
                    // catch turns into 0. A missing "type" key also yields 0.
                    type = typeStr?.toInt() ?: 0

                } catch (e: Exception) {
                    type = 0
                }

                LogUtils.iTag("Push", "小米通道", "intent = $intent", "extra = $builder")

                checkPushAction()
            }

            //极光
            PushManager.PUSH_CHANNEL_JPUSH -> {
                //设置了点击意图 实际监听放在JPushNotifyReceiver中
                LogUtils.iTag("Push", "极光通道", "设置了点击意图 实际监听放在JPushNotifyReceiver中")
                finish()
            }

            else -> finish()
        }
    }

    /**
     * 检测推送动作
     */
    private fun checkPushAction() {
        // In testing mode the listener is skipped, but the activity still closes.
        if (!PushIntentSwitch.isInTesting) {
            PushManager.get().getPushListener()?.onNotificationClicked(type)
        }

        finish()
    }


}
