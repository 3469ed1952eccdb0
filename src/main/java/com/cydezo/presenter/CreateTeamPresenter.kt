/*
 * Sends a create-team request through ChatService and, on success, hands the returned string to
 * CreateTeamView.createTeamSuccess; memberUids and isAllowPerson are forwarded as strings
 * unchanged.
 */
package com.cydezo.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.cydezo.presenter.view.CreateTeamView
import com.cydezo.service.ChatService

import javax.inject.Inject

/**
 * 创建团队
 */
class CreateTeamPresenter @Inject constructor() : BasePresenter<CreateTeamView>(){
    @Inject
    lateinit var service: ChatService

    fun createTeam(teamName: String, memberUids: String, isAllowPerson: String) {
        excute(service.createTeam(teamName,memberUids,isAllowPerson),object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.createTeamSuccess(t)
            }
        }, lifecycleProvider)
    }


}
