/*
 * Submits an exchange order for a goods item, with its type, chosen quantity and consignee
 * details. It forwards the GoodsExChangeReturn to GoodsChangeView only when the network check
 * passes.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.GoodsExChangeReturn
import com.veldatia.presenter.view.GoodsChangeView
import com.veldatia.service.UserService

import javax.inject.Inject

class GoodsChangePresenter @Inject constructor(): BasePresenter<GoodsChangeView>(){
    @Inject
    lateinit var userService: UserService


    fun orderSubmitShow(mGoodsId: Int, mType: Int, mInitChoseNumber: Int, consigneeName: String?, linkPhone: String?, consigneeAddress: String?) {
            if (!checkNetWork()) return
            // Name, phone and address stay nullable and pass through unchanged, because this
            // presenter does not check them.
            userService.orderSubmitShow(mGoodsId,mType,mInitChoseNumber,consigneeName,linkPhone,consigneeAddress)
                    .excute(object: BaseSubscriber<GoodsExChangeReturn>(mView){
                        override fun onNext(t: GoodsExChangeReturn) {
                            super.onNext(t)
                            mView.orderSubmitShowSuccess(t)
                        }
                    },getLifecycleProvider())

    }
}
