/*
 * Sends a new header image, reads account info and submits changed profile data through
 * UserService, each via excute tied to lifecycleProvider, reporting results to
 * UploadUserImageView.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.PostalDetailsBean
import com.veldatia.presenter.view.UploadUserImageView
import com.veldatia.service.UserService

import javax.inject.Inject

class UploadUserImagePresenter @Inject constructor() :BasePresenter<UploadUserImageView>(){

    @Inject
    lateinit var service :UserService

    fun updateUserHeaderImage(imageData: String) {
        if (!checkNetWork()) return

        // onNext hides the loading state itself, and the empty onCompleted replaces the base
        // completion handling without calling super.
        excute(service.updateUserHeaderImage(imageData),object :BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                mView.hideLoading()
                mView.onResultUploadUserImage(t)
            }

            override fun onCompleted() {
            }
        },lifecycleProvider)
    }

    /**
     * 查询账户信息
     */
    fun qryAccountInfo(){
        // Unlike the other two calls, no network check guards this request.
        excute(service.qryAccountInfo(),
                object : BaseSubscriber<PostalDetailsBean>(mView){
            override fun onNext(t: PostalDetailsBean) {
                super.onNext(t)
                mView.qryAccountInfoSuccess(t)
            }
        },lifecycleProvider)
    }

    fun changeInfo(json: String) {
        if(!checkNetWork()) return

        // The result is widened to Any to fit BaseSubscriber<Any>; the cast to Boolean then
        // selects the Boolean overload below, not a recursive call.
        excute(service.changeInfo(json).map { it as Any },
                object :BaseSubscriber<Any>(mView){
                    override fun onNext(o: Any) {
                        onNext(o as Boolean)
                    }

                    fun onNext(t:  Boolean) {
                        mView.onResult(t)
                    }
                },lifecycleProvider)
    }
}
