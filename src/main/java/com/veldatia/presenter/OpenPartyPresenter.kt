/*
 * Presenter that loads one page of OpenPartyBean data from UserService and hands it to
 * OpenPartyView together with the caller's refresh value.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.OpenPartyBean
import com.veldatia.presenter.view.OpenPartyView
import com.veldatia.service.UserService

import javax.inject.Inject

class OpenPartyPresenter @Inject constructor() : BasePresenter<OpenPartyView>() {
    @Inject
    lateinit var userService: UserService

    fun getDataList(mPageNum: Int, mPageSize: Int, refresh: Int) {
        // No checkNetWork call precedes this request; refresh is not sent and is returned to the
        // view unchanged.
        userService.getDataList(mPageNum, mPageSize)
            .excute(object : BaseSubscriber<OpenPartyBean>(mView) {
                override fun onNext(t: OpenPartyBean) {
                    super.onNext(t)
                    mView.getDataListSuccess(t, refresh)
                }
            }, lifecycleProvider)
    }
}
