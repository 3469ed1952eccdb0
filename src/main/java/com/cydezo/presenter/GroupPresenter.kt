/*
 * Fetches group data for an account through the injected chat service. It hands the raw string
 * result straight to the view. No network check runs before the request is sent.
 */
package com.cydezo.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.cydezo.presenter.view.GroupView
import com.cydezo.service.ChatService

import javax.inject.Inject

class GroupPresenter @Inject constructor(): BasePresenter<GroupView>(){
    @Inject
    lateinit var service: ChatService

    fun getGroupDataList(accId: String){
        excute(service.getGourpDataList(accId),object : BaseSubscriber<String>(mView){
            override fun onNext(t: String) {
                super.onNext(t)
                mView.getGroupDataListSuccess(t)
            }
        },lifecycleProvider)
    }
}
