/*
 * Handles one exchange order by orderId: one call loads its details and the other confirms
 * receipt, each with its own subscriber and view callback. Both return early when checkNetWork()
 * fails. Neither depends on the other having run first, since each issues a separate UserService
 * request.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.ChangeOrderInfoBean
import com.veldatia.data.protocol.SignResultBean
import com.veldatia.presenter.view.ExChangeOrderInfView
import com.veldatia.service.UserService

import javax.inject.Inject

class ExChangeOrderInfPresenter  @Inject constructor(): BasePresenter<ExChangeOrderInfView>(){
    @Inject
    lateinit var userService: UserService

    fun getChangeOrderInfo(orderId: Int) {
        if (!checkNetWork()) return
        userService.getChangeOrderInfo(orderId).excute(object: BaseSubscriber<ChangeOrderInfoBean>(mView){
            override fun onNext(t: ChangeOrderInfoBean) {
                super.onNext(t)
                mView.getChangeOrderInfoSuccess(t)
            }
        },getLifecycleProvider())

    }

    /**
     * Reports the SignResultBean to confirmReceivedSuccess after super.onNext, without reloading
     * the order details.
     */
    fun confirmReceived(orderId: Int) {
        if (!checkNetWork()) return
        userService.confirmReceived(orderId).excute(object: BaseSubscriber<SignResultBean>(mView){
            override fun onNext(t: SignResultBean) {
                super.onNext(t)
                mView.confirmReceivedSuccess(t)
            }
        },getLifecycleProvider())
    }
}
