/*
 * Drives a party-application form on a PushDataView. initPartyApplycation loads initial form data,
 * changePartyApplycation loads an existing application by its id, and one of two submit methods
 * sends the applicant's name, phone, content and parts list, with or without that id. Every
 * request goes through excute with lifecycleProvider, and each BaseSubscriber calls the base
 * handler before forwarding to the view. Only the submit methods override onError, so a failed
 * submit also reaches submitChangePartyApplycationError, while failures of the loading requests
 * are left to BaseSubscriber.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.PushDataBean
import com.veldatia.data.protocol.PushDataChangeBean
import com.veldatia.presenter.view.PushDataView
import com.veldatia.service.UserService

import java.util.ArrayList

import javax.inject.Inject

class PushDataPresenter @Inject constructor():BasePresenter<PushDataView>() {

    @Inject
    lateinit var userService: UserService

    fun initPartyApplycation() {
        excute(userService.initPartyApplycation(),object :BaseSubscriber<PushDataBean>(mView){
            override fun onNext(t: PushDataBean) {
                super.onNext(t)
                mView.initPartyApplyCationSuccess(t)
            }
        },lifecycleProvider)
    }

    /**
     * mApplyId is passed to the service unchanged, and the returned PushDataChangeBean goes to
     * changePartyApplycationSuccess.
     */
    fun changePartyApplycation(mApplyId: Int) {
        excute(userService.changePartyApplycation(mApplyId), object :BaseSubscriber<PushDataChangeBean>(mView){
            override fun onNext(t: PushDataChangeBean) {
                super.onNext(t)
                mView.changePartyApplycationSuccess(t)
            }
        }, lifecycleProvider)
    }

    //带ApplyId提交申请
    fun submitChangePartyApplycation( applierName: String,applierPhone: String,
        content: String,
        parts: ArrayList<String>,
        mApplyId: Int) {
        // Both submit variants report through the same view callbacks, so the view cannot tell
        // which one produced the result.
        excute(userService.submitChangePartyApplycation(applierName,applierPhone,content,parts,mApplyId), object :BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.submitChangePartyApplycationSuccess(t)
            }

            // super.onError runs first, then the view gets an argument-free error callback, so the
            // Throwable itself never reaches the view.
            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.submitChangePartyApplycationError()
            }
        }, lifecycleProvider)
    }

    //不带ApplyId提交申请
    fun submitChangePartyApplycations( applierName: String,applierPhone: String,
                                      content: String,
                                      parts: ArrayList<String>) {
        excute(userService.submitChangePartyApplycations(applierName,applierPhone,content,parts), object :BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.submitChangePartyApplycationSuccess(t)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView.submitChangePartyApplycationError()
            }
        }, lifecycleProvider)
    }
}
