/*
 * Loads three kinds of directory data from the chat service: the yellow-phone info, the address
 * book and the tiered enterprise list. Each method returns early when checkNetWork fails.
 * Otherwise it passes the parsed result to its own view success callback. The three requests share
 * no state and can be called in any order.
 */
package com.cydezo.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.cydezo.data.protocol.AddressBook
import com.cydezo.data.protocol.QryEnterpriseBean
import com.cydezo.data.protocol.YellowPhoneUrl
import com.cydezo.presenter.view.YellowPhoneView
import com.cydezo.service.ChatService

import javax.inject.Inject

class YellowPhonePresenter @Inject constructor(): BasePresenter<YellowPhoneView>(){
    @Inject lateinit var service: ChatService

    fun getYellowPhoneInfo(){
        // A failed network check skips the request silently, and the view receives no callback.
        if(!checkNetWork()){
            return
        }
        excute(service.getYellowPhoneInfo(),object : BaseSubscriber<YellowPhoneUrl>(mView){
            override fun onNext(t: YellowPhoneUrl) {
                super.onNext(t)
                mView.getYellowPhoneInfoSuccess(t)
            }
        },lifecycleProvider)
    }

    fun getAddressBookList(){
        if(!checkNetWork()){
            return
        }
        excute(service.getAddressBookList(),object : BaseSubscriber<AddressBook>(mView){
            override fun onNext(t: AddressBook) {
                super.onNext(t)
                mView.getAddressBookListSuccess(t)
            }
        },lifecycleProvider)
    }

    fun getAddressBookTierList(){
        if(!checkNetWork()){
            return
        }
        // The tiered list arrives as a list of QryEnterpriseBean and is forwarded unchanged, so an
        // empty list reaches the view as an empty list.
        excute(service.getAddressBookTierList(),object : BaseSubscriber<List<QryEnterpriseBean>>(mView){
        override fun onNext(t: List<QryEnterpriseBean>) {
            super.onNext(t)
            mView.getAddressBookTierListSuccess(t)
        }
    },lifecycleProvider)
    }
}
