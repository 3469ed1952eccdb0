/*
 * Loads the message list from the chat service and forwards the resulting MessageBean to the
 * view's success callback.
 */
package com.cydezo.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.cydezo.data.protocol.MessageBean
import com.cydezo.presenter.view.MessageView
import com.cydezo.service.ChatService

import javax.inject.Inject

class MessagePresenter @Inject constructor(): BasePresenter<MessageView>(){
    @Inject
    lateinit var service: ChatService

    fun getMessageList(){
        // If checkNetWork reports no connection, the request is skipped entirely, so this method
        // gives the view no callback at all.
        if(!checkNetWork()){
            return
        }
        excute(service.getMessageList(),object : BaseSubscriber<MessageBean>(mView){
            override fun onNext(t: MessageBean) {
                super.onNext(t)
                mView.getMessageListSuccess(t)
            }
        },lifecycleProvider)
    }
}
