/*
 * Presenter that loads the user's MyDeclareBean list from UserService, only when checkNetWork
 * passes, and forwards it to MyDeclareView; the subscription is tied to lifecycleProvider through
 * excute.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.MyDeclareBean
import com.veldatia.presenter.view.MyDeclareView
import com.veldatia.service.UserService

import javax.inject.Inject

class MyDeclarePresenter @Inject constructor() :BasePresenter<MyDeclareView>(){
    @Inject
    lateinit var userService: UserService

    fun getMyDeclareList() {
        // Offline, nothing is requested and the view is not called.
        if (!checkNetWork()) {
            return
        }
        userService.getMyDeclareList().excute(object : BaseSubscriber<MyDeclareBean>(mView) {
            override fun onNext(t: MyDeclareBean) {
                super.onNext(t)
                mView.getMyDeclareListSuccess(t)
            }
        }, lifecycleProvider)
    }
}
