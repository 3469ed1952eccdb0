/*
 * Loads detail data for one exchangeable goods item and hands it to ChangeGoodsDetailsView. The
 * request is skipped when checkNetWork() reports no network.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.ExChangeGoodsDetailsBean
import com.veldatia.presenter.view.ChangeGoodsDetailsView
import com.veldatia.service.UserService

import javax.inject.Inject

class ChangeGoodsDetailsPresenter @Inject constructor(): BasePresenter<ChangeGoodsDetailsView>(){
    @Inject
    lateinit var userService: UserService

    fun getChangeGoodsDetailsInfo(mGoodsId: Int) {
        if (!checkNetWork()) return
        userService.getChangeGoodsDetailsInfo(mGoodsId).excute(object: BaseSubscriber<ExChangeGoodsDetailsBean>(mView){
            override fun onNext(t: ExChangeGoodsDetailsBean) {
                super.onNext(t)
                mView.getChangeGoodsDetailsInfoSuccess(t)
            }
        },getLifecycleProvider())

    }
}
