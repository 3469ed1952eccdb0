/*
 * Fetches the yearly grade detail list for one department and a query type, and passes it to the
 * view unchanged.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.YearGradeDetail
import com.rallaria.presenter.view.FxTaskCheckMoreView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskCheckMorePresenter @Inject constructor() : BasePresenter<FxTaskCheckMoreView>() {

    @Inject
    lateinit var service: FxTaskService

    fun getYearGradeDetailListData(deptId: String,queryType: Int) {
        if (checkNetWork()) {
            // queryType is sent in its string form, so 3 goes out as "3"; with no network the call
            // is skipped silently.
            service.getYearGradeDetailListData(deptId, queryType.toString())
                    .excute(object : BaseSubscriber<ArrayList<YearGradeDetail>>(mView) {
                        override fun onNext(response: ArrayList<YearGradeDetail>) {
                            mView.onResultYearGradeDetailList(response)
                        }
                    }, lifecycleProvider)
        }
    }
}
