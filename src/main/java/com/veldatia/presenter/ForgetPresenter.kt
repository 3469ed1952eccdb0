/*
 * Runs two code steps for an account. getCode requests a code through UserService, and verifyCode
 * submits the account together with a code; each forwards the returned String to ForgetView.
 * Neither method checks the network, and nothing here enforces calling getCode before verifyCode.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.presenter.view.ForgetView
import com.veldatia.service.UserService

import javax.inject.Inject

class ForgetPresenter @Inject constructor() : BasePresenter<ForgetView>(){
    @Inject
    lateinit var userService: UserService

    fun getCode(account : String){

        userService.getCode(account).excute(object : BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.getCodeSuccess(t)
            }
        },getLifecycleProvider())
    }

    fun verifyCode(account: String, code: String){
        userService.verifyCode(account,code).excute(object : BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.verifyCodeSuccess(t)
            }
        },getLifecycleProvider())
    }
}
