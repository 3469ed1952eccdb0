/*
 * Presenter that, after a network check, asks UserService to register a user or load a goods list
 * and hands the emitted value to IntegrateConvertView; each request is subscribed through excute
 * with lifecycleProvider and a BaseSubscriber built on mView.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.ExChangeGoodsInfBean
import com.veldatia.presenter.view.IntegrateConvertView
import com.veldatia.service.UserService

import javax.inject.Inject

class IntegrateConvertPresenter @Inject constructor() : BasePresenter<IntegrateConvertView>() {
    @Inject
    lateinit var userService: UserService

    fun registerNewUser(
        mobile: String, password: String, username: String,
        sex: String, nickname: String, homeTown: String
    ) {
        // Without a network the call returns at once and the view gets no callback.
        if (!checkNetWork()) {
            return
        }
        userService.register(mobile, password, username, sex, nickname, homeTown)
            .excute(object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    // A false result makes no view call.
                    if (t) {
                        mView.onResult("")
                    }
                }
            }, lifecycleProvider)
    }
    fun getFragmentDataList(type: Int) {
        if (!checkNetWork()) {
            return
        }
        userService.getAllShopList(type).excute(object :BaseSubscriber<ExChangeGoodsInfBean>(mView){
            override fun onNext(t: ExChangeGoodsInfBean) {
                // A type of 0 goes to refreshSuccess and 1 goes to refreshSuccess2; any other
                // value is dropped after the request has already been made.
                when(type){
                    0 ->  mView.refreshSuccess(t)
                    1 ->  mView.refreshSuccess2(t)
                }
            }
        },lifecycleProvider)
    }
}
