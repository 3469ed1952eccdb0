/*
 * Searches a department's yearly targets by fourTarget and hands the matching list to the view as
 * received.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.ItemTargetDetail
import com.rallaria.presenter.view.DeptYearTargetSearchView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class DeptYearTargetSearchPresenter @Inject constructor() : BasePresenter<DeptYearTargetSearchView>() {

    @Inject
    lateinit var service: FxTaskService

    fun queryDeptYearTargetList(deptId: Int, fourTarget: String) {
        if (checkNetWork()) {
            // deptId is sent as a string, and fourTarget is passed by name so the other filters
            // are left out; with no network the search is dropped with no callback.
            service.queryDeptYearTargetList(deptId.toString(), fourTarget = fourTarget)
                    .excute(object : BaseSubscriber<ArrayList<ItemTargetDetail>>(mView) {
                        override fun onNext(response: ArrayList<ItemTargetDetail>) {
                            mView.onDeptYearTargetSuccess(response)
                        }
                    }, lifecycleProvider)
        }
    }

}
