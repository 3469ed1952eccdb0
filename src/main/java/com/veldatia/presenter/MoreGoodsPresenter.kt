/*
 * Presenter that, when the network is available, loads a MoreGoodsBean for a type and typeId from
 * UserService and passes it to MoreGoodsView, subscribing with lifecycleProvider.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.MoreGoodsBean
import com.veldatia.presenter.view.MoreGoodsView
import com.veldatia.service.UserService

import javax.inject.Inject

class MoreGoodsPresenter @Inject constructor():BasePresenter<MoreGoodsView>() {
    @Inject
    lateinit var userService: UserService

    fun getMoreGoodsInfo(type: Int, typeId: Int) {
        if (!checkNetWork()) {
            return
        }
        userService.getMoreGoodsInfo(type,typeId)
            .excute(object : BaseSubscriber<MoreGoodsBean>(mView) {
                override fun onNext(t: MoreGoodsBean) {
                    // The base onNext runs before the view receives the bean.
                    super.onNext(t)
                    mView.getMoreGoodsInfoSuccess(t)
                }
            }, lifecycleProvider)
    }
}
