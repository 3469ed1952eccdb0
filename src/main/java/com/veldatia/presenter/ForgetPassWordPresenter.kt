/*
 * Sends a verification code, a new password and a phone number to UserService and passes the
 * returned String to ForgetPassWordView.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.presenter.view.ForgetPassWordView
import com.veldatia.service.UserService

import javax.inject.Inject

class ForgetPassWordPresenter @Inject constructor(): BasePresenter<ForgetPassWordView>(){
    @Inject
    lateinit var userService: UserService

    fun setNewPassWord(code: String?, password: String, phone: String) {
        // code must be non-null, because the !! throws NullPointerException before any request is
        // made. No network check runs here first.
        userService.setNewPassWord(code!!,password,phone).excute(object: BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.setNewPassWordSuccess(t)
            }
        },getLifecycleProvider())

    }
}
