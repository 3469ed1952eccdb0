/*
 * Reads and updates the user's push-notification setting for a PushSettingView; both methods stop
 * early when checkNetWork() is false and call showLoading before starting the request.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.presenter.view.PushSettingView
import com.veldatia.service.UserService

import javax.inject.Inject

class PushSettingPresenter @Inject constructor() : BasePresenter<PushSettingView>() {

    @Inject
    lateinit var userService : UserService

    /**
     * 获取用户信息推送状态
     */
    fun getUserIsPush() {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(userService.getUserIsPush(),object : BaseSubscriber<String>(mView){
            override fun onNext(response: String) {
                super.onNext(response)
                // Only the exact string "y" counts as enabled; a response of "Y" or "n" gives
                // false.
                mView.onGetUserNotifyPush(response == "y")
            }
        },lifecycleProvider)
    }

    fun setUserIsPush(isPush : Boolean) {
        if (!checkNetWork()) return
        mView.showLoading()
        excute(userService.setUserIsPush(isPush),object : BaseSubscriber<String>(mView){
            override fun onNext(response: String) {
                super.onNext(response)
                // The view is told the isPush value that was requested, not anything parsed from
                // the response string.
                mView.onSetUserNotifyPush(isPush)
            }
        },lifecycleProvider)
    }
}
