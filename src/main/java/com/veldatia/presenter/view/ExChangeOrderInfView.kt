/*
 * Two callbacks: one delivers ChangeOrderInfoBean details, the other a SignResultBean from the
 * receipt confirmation.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.ChangeOrderInfoBean
import com.veldatia.data.protocol.SignResultBean

interface ExChangeOrderInfView :BaseView{
    fun getChangeOrderInfoSuccess(t: ChangeOrderInfoBean)
    /**
     * 兑换订单，确认收货
     */
    fun confirmReceivedSuccess(t: SignResultBean)
}
