/*
 * Fetches the DeptList entries for one id through FxTaskService.queryYearUnitGroupList and passes
 * the list unchanged to FxTaskCountyTaskView.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.DeptList
import com.rallaria.presenter.view.FxTaskCountyTaskView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskCountyTaskPresenter @Inject constructor() : BasePresenter<FxTaskCountyTaskView>() {

    @Inject
    lateinit var service: FxTaskService

    fun getCountyByType(id: String) {
        // When checkNetWork() returns false, no request is made and the view gets no result.
        if (checkNetWork()) {
            excute(service.queryYearUnitGroupList(id),
                object : BaseSubscriber<ArrayList<DeptList>>(mView) {
                    override fun onNext(t: ArrayList<DeptList>) {
                        mView.onResultCountyByType(t)
                    }


                }, lifecycleProvider)
        }
    }

}
