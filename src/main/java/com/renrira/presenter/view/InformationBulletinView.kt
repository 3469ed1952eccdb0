/*
 * Screen contract for a list screen that receives InformationBulletinBean pages and, separately, a
 * QryLiabilityDetailBean detail result.
 */
package com.renrira.presenter.view

import com.base.presenter.view.BaseView
import com.renrira.data.protocol.InformationBulletinBean
import com.renrira.data.protocol.QryLiabilityDetailBean

interface InformationBulletinView : BaseView {

    fun getListData(bean: InformationBulletinBean)

    fun getqryLiabilityDetailSuccess(t: QryLiabilityDetailBean)
}
