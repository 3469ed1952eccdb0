/*
 * Loads postal-person screen data for a PostalPersonView. Each method starts one UserService
 * request via excute with lifecycleProvider, and its BaseSubscriber forwards the emitted value to
 * the view after calling super.onNext. The three methods share only the injected service and view.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.PostalDetailsBean
import com.veldatia.data.protocol.PushDataBean
import com.veldatia.presenter.view.PostalPersonView
import com.veldatia.service.UserService

import javax.inject.Inject

class PostalPersonPresenter @Inject constructor():BasePresenter<PostalPersonView>() {

    @Inject
    lateinit var userService:UserService

    fun getSignNum() {
        // When checkNetWork() is false nothing is requested and the view receives no callback;
        // initPartyApplycation and qryAccountInfo skip this check.
        if (!checkNetWork()) return
        excute(userService.getSignNum(),object :BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.getSignNumSuccess(t)
            }
        },lifecycleProvider)
    }

    fun initPartyApplycation() {
      excute(userService.initPartyApplycation(),object :BaseSubscriber<PushDataBean>(mView){
          override fun onNext(t: PushDataBean) {
              super.onNext(t)
              mView.initPartyApplyCationSuccess(t)
          }
      },lifecycleProvider)
    }

    fun qryAccountInfo() {
      excute(userService.qryAccountInfo(),object :BaseSubscriber<PostalDetailsBean>(mView){
          override fun onNext(t: PostalDetailsBean) {
              super.onNext(t)
              mView.qryAccountInfoSuccess(t)
          }
      },lifecycleProvider)
    }


}
