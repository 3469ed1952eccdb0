/*
 * Screen contract that receives the party world data once it has loaded.
 */
package com.renrira.presenter.view

import com.base.presenter.view.BaseView
import com.renrira.data.protocol.PartyWorldBean

interface PartyWorldView : BaseView {
    fun getPartyWorldDataSuccess(t: PartyWorldBean)
}
