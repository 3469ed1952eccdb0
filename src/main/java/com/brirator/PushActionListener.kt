/*
 * Handles push events: it sends the Huawei push token to the backend, opens the main screen or the
 * splash screen when a notification is tapped, and sets the launcher icon badge count.
 */
package com.brirator

import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.BaseApplication
import com.base.data.protocol.Result
import com.blankj.utilcode.util.LogUtils
import com.valnoza.data.repository.FXHomeRepository
import com.evsarix.common.UserManager
import com.calnotra.push.listener.PushListener
import me.leolin.shortcutbadger.ShortcutBadger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PushActionListener : PushListener {

    override fun onHuaWeiToken(token: String) {

        LogUtils.iTag("Push", "华为推送", "PushActionListener onHuaWeiToken()", "token = $token")

        // The upload runs on an IO thread and delivers its result on the main thread. A resultCode
        // of 1000 counts as success; any other code, or an error, is only logged and not retried.
        FXHomeRepository().saveHuaWeiUserToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Result<Any> ->
                    if (result.resultCode == 1000) {
                        LogUtils.iTag("Push", "华为推送", "华为推送后台接口 设置Token成功 ")
                    } else {
                        LogUtils.iTag("Push", "华为推送", "华为推送后台接口 设置Token失败 接口失败")
                    }
                }, { e ->
                    LogUtils.iTag("Push", "华为推送", "华为推送后台接口 设置Token失败 $e")
                })

    }

    override fun onNotificationClicked(type: Int) {
        LogUtils.iTag("Push", "PushActionListener onNotificationClicked()", "type = $type")
        // The tap type is passed on as the "type" extra, which MainActivity reads in
        // checkPushNavi. Logged-out users go to the splash route with the same extra.
        if (UserManager.getInstance().isLogined) {
            ARouter.getInstance()
                    .build("/App/MainActivity")
                    .withInt("type", type)
                    .navigation()
        } else {
            ARouter.getInstance()
                    .build("/userCenter/splash")
                    .withInt("type", type)
                    .navigation()
        }
    }

    /**
     * 如果count>0 显示角标，count<=0表示移除角标
     */
    override fun onJPushNotificationReceived(count: Int) {
        // Uses the application context, so it works without any activity open.
        ShortcutBadger.applyCount(BaseApplication.getApplication().applicationContext, count)
    }
}
