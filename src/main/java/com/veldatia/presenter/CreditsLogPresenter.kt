/*
 * Fetches credit log entries of one type and forwards the list to CreditsLogView, unless
 * checkNetWork() reports no network.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.CreditsLogListBean
import com.veldatia.presenter.view.CreditsLogView
import com.veldatia.service.UserService

import javax.inject.Inject

class CreditsLogPresenter @Inject constructor() : BasePresenter<CreditsLogView>(){

    @Inject
    lateinit var userService: UserService

    /**
     * type is passed to the service unchanged, and this presenter does not check its range.
     */
    fun getCreditsLogList(type: Int){
        if (!checkNetWork()) return
        userService.getCreditsLogList(type)
                .excute(object : BaseSubscriber<List<CreditsLogListBean>>(mView){
                    // The list goes straight to the view even when it is empty, and
                    // BaseSubscriber.onNext is not called first.
                    override fun onNext(t: List<CreditsLogListBean>) {
                        mView.onGetCreditsLogResult(t)
                    }
                },getLifecycleProvider())
    }
}
