/*
 * View callback that receives a page of notice-of-verification bulletin items.
 */
package com.valmevia.presenter.view

import com.base.presenter.view.BaseView
import com.valmevia.data.protocol.InformationBulletinBean

interface NoticeOfVerificationView: BaseView {
    fun onResultList(response: InformationBulletinBean)
}
