/*
 * Presenter for one online test's detail. It loads the test's VoteDetailBean list and submits a
 * user's vote, forwarding each result to its own success method on the view.
 */
package com.renrira.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.renrira.data.protocol.VoteDetailBean
import com.renrira.presenter.view.OnlineTestDetaisView
import com.renrira.service.PartyWorldService
import javax.inject.Inject

class OnlineTestDetailsPresenter @Inject
constructor() : BasePresenter<OnlineTestDetaisView>() {
    @Inject
    lateinit var service: PartyWorldService
    // The whole list arrives in a single onNext. An empty list is still forwarded to the view.
    fun getOnlineTestDetails(id : Int) {
        excute(service.getOnlineTestDetails(id), object : BaseSubscriber<List<VoteDetailBean>>(mView) {
            override fun onNext(t: List<VoteDetailBean>) {
                super.onNext(t)
                mView.getOnlineTestDetailsSuccess(t)
            }

        }, lifecycleProvider)
    }

    // participantIds is one String sent as is, so the caller must join several ids into it. The
    // service's String reply goes straight to insertVotingByUserSuccess.
    fun insertVotingByUser(votingId : Int , participantIds  : String) {
        excute(service.insertVotingByUser(votingId, participantIds), object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                super.onNext(t)
                mView.insertVotingByUserSuccess(t)
            }

        }, lifecycleProvider)
    }
}
