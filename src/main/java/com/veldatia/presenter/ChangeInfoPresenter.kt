/*
 * Sends a JSON string of changed user info through UserService and reports the Boolean result to
 * ChangeInfoView, skipping the call when there is no network.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.presenter.view.ChangeInfoView
import com.veldatia.service.UserService

import javax.inject.Inject

class ChangeInfoPresenter @Inject constructor(): BasePresenter<ChangeInfoView>(){
    @Inject
    lateinit var userService: UserService

    fun changeInfo(json : String){
        if (!checkNetWork()) return
        userService.changeInfo(json).excute(object : BaseSubscriber<Boolean>(mView){
            // Overrides onNext without calling super, so BaseSubscriber's own onNext handling is
            // skipped for this result.
            override fun onNext(t: Boolean) {
                mView.onResult(t)
            }
        },getLifecycleProvider())

    }
}
