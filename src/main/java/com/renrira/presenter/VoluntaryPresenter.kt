/*
 * Loads one page of voluntary list data through the injected service and passes the resulting
 * VoluntaryBean to the attached VoluntaryView. The service must be injected and a view attached
 * before getVoluntaryListData is called.
 */
package com.renrira.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.renrira.data.protocol.VoluntaryBean
import com.renrira.presenter.view.VoluntaryView
import com.renrira.service.PartyWorldService

import javax.inject.Inject

/**
 * Description: 党员志愿者展示列表
 */
class VoluntaryPresenter @Inject constructor(): BasePresenter<VoluntaryView>() {

    @Inject
    lateinit var service: PartyWorldService

    /**
     * pageNum and pageSize go to the service unchanged, with no range check here.
     */
    fun getVoluntaryListData(pageNum: Int, pageSize: Int) {
        service.getVoluntaryListData(pageNum, pageSize)
                .excute(object : BaseSubscriber<VoluntaryBean>(mView) {
                    override fun onNext(t: VoluntaryBean) {
                        super.onNext(t)
                        mView.getVoluntaryListDataSuccess(t)
                    }
                }, lifecycleProvider)
    }

}
