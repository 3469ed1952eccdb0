/*
 * Receives online test details as a list of VoteDetailBean, and the string result of a vote
 * insert.
 */
package com.renrira.presenter.view

import com.base.presenter.view.BaseView
import com.renrira.data.protocol.VoteDetailBean

interface OnlineTestDetaisView : BaseView {
    fun getOnlineTestDetailsSuccess(t: List<VoteDetailBean>)
    fun insertVotingByUserSuccess(t: String)
}
