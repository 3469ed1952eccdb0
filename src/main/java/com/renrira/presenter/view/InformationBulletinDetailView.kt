/*
 * Screen contract told when signing a liability succeeds, with the SignLiabilityBean result.
 */
package com.renrira.presenter.view

import com.base.presenter.view.BaseView
import com.renrira.data.protocol.SignLiabilityBean

interface InformationBulletinDetailView : BaseView {

    fun signLiabilitySuccess(t: SignLiabilityBean)
}
