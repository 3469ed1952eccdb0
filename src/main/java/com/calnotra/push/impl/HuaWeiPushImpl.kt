/*
 * Wraps the Huawei HMS push agent as a singleton. init starts the agent, and registerPush connects
 * and requests a token. A failed token request schedules another registerPush ten seconds later,
 * and this repeats until a request succeeds. The token itself is not stored here and must be
 * passed in through setHuaWeiPushToken, because unRegisterPush deletes a token only when one has
 * been set. The alias argument is ignored.
 */
package com.calnotra.push.impl

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.huawei.android.hms.agent.HMSAgent
import com.huawei.android.hms.agent.common.handler.ConnectHandler
import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler
import com.huawei.android.hms.agent.push.handler.GetTokenHandler

class HuaWeiPushImpl : BasePush() {

    private var huaWeiPushToken : String? = null

    override fun init(app : Application) {
        val code = HMSAgent.init(app)
        LogUtils.iTag("Push", "华为推送", "初始化成功 == $code")

        // Builds a sample view intent with type and url extras only to log its URI form; the
        // intent is never started.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("pioneer://push/notify"))
        intent.putExtra("type", 1)
        intent.putExtra("url", "www.baidu.com")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        LogUtils.iTag("Push", "华为推送自定义动作 uri = ${intent.toUri(1)}")
    }

    override fun registerPush(alias: String?) {
        HMSAgent.connect(null, object: ConnectHandler {
            override fun onConnect(status: Int) {
                LogUtils.iTag("Push", "华为推送", "连接华为服务器状态 $status")
            }
        })
        HMSAgent.Push.getToken(object: GetTokenHandler{
            override fun onResult(status: Int) {
                LogUtils.iTag("Push", "华为推送", "获取Token状态 $status")
                // Any nonzero status counts as failure and starts the delayed retry.
                if (status != 0) {
                    onGetTokenError()
                }
            }

        })
    }

    override fun unRegisterPush() {
        huaWeiPushToken?.let {
            HMSAgent.Push.deleteToken(huaWeiPushToken, object : DeleteTokenHandler{
                override fun onResult(status: Int) {
                    LogUtils.iTag("Push", "华为推送", "删除Token状态 $status")
                }

            })
        }
    }

    fun setHuaWeiPushToken(token : String) {
        huaWeiPushToken = token
    }

    private fun onGetTokenError() {
        LogUtils.iTag("Push", "华为推送", "获取用户token失败 10秒后重试")
        delayHandler {
            registerPush(null)
        }
    }

    /**
     * The shared instance is created on the first call to get(), when Holder is first accessed.
     */
    private object Holder {
        val instance = HuaWeiPushImpl()
    }

    companion object {
        fun get() : HuaWeiPushImpl {
            return Holder.instance
        }
    }


}
