/*
 * Loads the current user's honor list for a RongYuView. When checkNetWork() passes, one
 * UserService request runs through excute with lifecycleProvider, and the emitted ArrayList<Honor>
 * is handed unchanged to onGetHonorSuccess after super.onNext.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.Honor
import com.veldatia.presenter.view.RongYuView
import com.veldatia.service.UserService

import java.util.ArrayList

import javax.inject.Inject

class RongyuListPresenter @Inject constructor() : BasePresenter<RongYuView>() {

    @Inject
    lateinit var userService: UserService

    fun getMyHonorData() {
        if (!checkNetWork()) return
        excute(userService.getMyHonorData(),object : BaseSubscriber<ArrayList<Honor>>(mView){
            override fun onNext(response: ArrayList<Honor>) {
                super.onNext(response)
                mView.onGetHonorSuccess(response)
            }
        },lifecycleProvider)
    }
}
