/*
 * Requests DeptYearGrade entries for a nameType through queryLeaderYearGradeList and hands them
 * unchanged to FxTaskCountyTestView.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.DeptYearGrade
import com.rallaria.presenter.view.FxTaskCountyTestView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskCountyTestPresenter @Inject constructor() : BasePresenter<FxTaskCountyTestView>() {
    @Inject
    lateinit var service: FxTaskService


    fun getCountyByType(nameType: String) {
        if (checkNetWork()) {
            // Loading is shown only after the network check passes, just before the request. This
            // presenter never calls hideLoading itself.
            mView.showLoading()

            excute(service.queryLeaderYearGradeList(nameType),
                object : BaseSubscriber<ArrayList<DeptYearGrade>>(mView) {
                    // The whole list goes to the view as received, including when it is empty.
                    override fun onNext(response: ArrayList<DeptYearGrade>) {
                        mView.onResultCountyByType(response)
                    }


                }, lifecycleProvider)
        }
    }
}
