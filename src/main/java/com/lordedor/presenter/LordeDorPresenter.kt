/*
 * Presenter that fetches the list of special topic entries through PartLearnService and passes it
 * to LordeDorView. When the network check fails it returns without calling the view.
 */
package com.lordedor.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.lordedor.data.protocol.SpecialInfo
import com.lordedor.presenter.view.LordeDorView
import com.lordedor.service.PartLearnService
import javax.inject.Inject

class LordeDorPresenter @Inject constructor() : BasePresenter<LordeDorView>() {

    @Inject
    lateinit var service: PartLearnService


    fun getSpecialInfoList() {
        if (!checkNetWork()) {
            return
        }
        excute(service.getSpecialInfoList(), object : BaseSubscriber<List<SpecialInfo>>(mView) {
            override fun onNext(t: List<SpecialInfo>) {
                mView.onResult(t)
            }
        }, lifecycleProvider)
    }
}
