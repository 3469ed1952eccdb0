/*
 * Requests the yearly grade list for a sort value and forwards the response to the view without
 * changing it.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.YearGrade
import com.rallaria.presenter.view.FxTaskCheckView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskCheckPresenter @Inject constructor() : BasePresenter<FxTaskCheckView>() {

    @Inject
    lateinit var service: FxTaskService

    fun getYearGradeListData(sort: Int) {
        if (checkNetWork()) {
            // sort is sent as a string, so 1 goes out as "1"; when checkNetWork fails no request
            // is made and the view is not called.
            service.getYearGradeListData(sort.toString())
                    .excute(object : BaseSubscriber<ArrayList<YearGrade>>(mView) {
                        override fun onNext(response: ArrayList<YearGrade>) {
                            mView.onResultYearGradeList(response)
                        }
                    }, lifecycleProvider)
        }
    }
}
