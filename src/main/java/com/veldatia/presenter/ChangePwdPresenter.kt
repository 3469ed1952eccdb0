/*
 * Submits an old and new password pair through UserService and forwards the Boolean outcome to
 * ChangePwdView. Nothing is sent when checkNetWork() fails.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.presenter.view.ChangePwdView
import com.veldatia.service.UserService

import javax.inject.Inject

class ChangePwdPresenter @Inject constructor() : BasePresenter<ChangePwdView>(){

    @Inject
    lateinit var userService: UserService

    fun changePwd(oldPwd: String, newpwd: String){
        if (!checkNetWork()) return
        // Arguments reach the service in old-then-new order, and swapping them would send the new
        // password as the old one.
        userService.changePwd(oldPwd,newpwd)
                .excute(object : BaseSubscriber<Boolean>(mView){
                    override fun onNext(t: Boolean) {
                        mView.onResult(t)
                    }
                },getLifecycleProvider())
    }
}
