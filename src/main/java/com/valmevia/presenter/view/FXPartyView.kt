/*
 * View callback that receives a page of party activities as FXPartyBeans.
 */
package com.valmevia.presenter.view

import com.base.presenter.view.BaseView
import com.valmevia.data.protocol.FXPartyBeans

interface FXPartyView: BaseView {
    fun onPartyActivitsResult(t: FXPartyBeans)
}
