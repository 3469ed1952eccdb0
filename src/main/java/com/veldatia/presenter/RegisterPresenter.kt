/*
 * Runs registration for a RegisterView in steps that each hit UserService: request a verification
 * code for a mobile number, check the code the user entered, then create the account. Each method
 * returns without a request when checkNetWork() is false, and none of the onNext overrides call
 * super.onNext.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.presenter.view.RegisterView
import com.veldatia.service.UserService

import javax.inject.Inject

class RegisterPresenter @Inject constructor() : BasePresenter<RegisterView>() {

    @Inject
    lateinit var userService: UserService

    fun reqGetCode(mobile: String, msgType: Int) {
        if (!checkNetWork()) return
        excute(userService.getVerificationCode(mobile,msgType), object : BaseSubscriber<Boolean>(mView){
            override fun onNext(t: Boolean) {
                // The Boolean from the service goes to onGetCode as is, including false.
                mView.onGetCode(t)
            }
        }, lifecycleProvider)
    }

    fun checkVerificationCode(mobile : String,validateCode : String,msgType : Int) {
        if (!checkNetWork()) return
        excute(userService.checkVerificationCode(mobile,validateCode,msgType),object : BaseSubscriber<Boolean>(mView){
            override fun onNext(t: Boolean) {
                mView.onValidateCode(t)
            }
        },lifecycleProvider)
    }

    fun registerNewUser(mobile: String, password: String, username: String, sex: String, nickname: String, homeTown: String) {
        if (!checkNetWork()) return
        excute(userService.register(mobile,password,username,sex,nickname,homeTown),object : BaseSubscriber<Boolean>(mView){
            override fun onNext(t: Boolean) {
                // A false result triggers no view callback, so the view hears
                // onRegisterResult(true) only on success and never receives
                // onRegisterResult(false).
                if(t){
                    mView.onRegisterResult(true)
                }
            }
        },lifecycleProvider)
    }
}
