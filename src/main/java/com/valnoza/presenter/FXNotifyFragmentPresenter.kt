/*
 * Fetches paged notification data and marks single notifications as read through the injected
 * service, forwarding each result to the view. Both calls run through excute with the
 * lifecycleProvider, and both call super.onNext before the view callback.
 */
package com.valnoza.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.valnoza.data.protocol.Notify
import com.valnoza.data.protocol.NotifyBean
import com.valnoza.presenter.view.FXNotifyFragmentView
import com.valnoza.service.FXHomeService
import javax.inject.Inject

class FXNotifyFragmentPresenter @Inject constructor() : BasePresenter<FXNotifyFragmentView>() {
    @Inject
    lateinit var service: FXHomeService
    fun getBannerDataList(pageNum: Int, pageSize: Int) {
        excute(
            service.getPartyNotifyData(pageNum, pageSize), object : BaseSubscriber<Notify>(mView) {
                override fun onNext(t: Notify) {
                    super.onNext(t)
                    mView.getNotifyDataResult(t)
                }
            }, lifecycleProvider
        )
    }
    fun setIsRead(item : NotifyBean) {
        excute(
            service.setIsRead(item.id), object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    // item is captured from the enclosing call, so the view learns which
                    // notification this read result belongs to.
                    mView.setIsReadResult(t,item)
                }
            }, lifecycleProvider
        )
    }
}
