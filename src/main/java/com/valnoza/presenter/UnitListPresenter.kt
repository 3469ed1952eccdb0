/*
 * Requests the unit list through the injected service with no parameters and passes the returned
 * ArrayList of Unit to the view after super.onNext, with the call bound to lifecycleProvider via
 * excute.
 */
package com.valnoza.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.valnoza.data.protocol.Unit
import com.valnoza.presenter.view.UnitListView
import com.valnoza.service.FXHomeService
import javax.inject.Inject

class UnitListPresenter @Inject constructor() : BasePresenter<UnitListView>() {
    @Inject
    lateinit var service: FXHomeService

    fun getUnitList() {
        excute(service.getUnitList(), object : BaseSubscriber<ArrayList<Unit>>(mView){
            override fun onNext(t: ArrayList<Unit>) {
                super.onNext(t)
                mView.getUnitListResult(t)
            }
        }, lifecycleProvider)
    }
}
