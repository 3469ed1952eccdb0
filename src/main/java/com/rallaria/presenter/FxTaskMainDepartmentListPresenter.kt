/*
 * Fetches the red-lamp ranking list for a type and unitType through queryRedLampRankingLis, and
 * passes the resulting ArrayList of Bean unchanged to FxTaskMainDepartmentListView.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.Bean
import com.rallaria.presenter.view.FxTaskMainDepartmentListView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskMainDepartmentListPresenter @Inject constructor() : BasePresenter<FxTaskMainDepartmentListView>() {
    @Inject
    lateinit var service: FxTaskService


    fun queryRedLampRankingLis(type: String, unitType: String) {
        // When checkNetWork() returns false, no request is made and the view receives nothing.
        if (checkNetWork()) {
            excute(
                service.queryRedLampRankingLis(type, unitType),
                object : BaseSubscriber<ArrayList<Bean>>(mView) {
                    override fun onNext(response: ArrayList<Bean>) {
                        // The list is handed over as received, with no sorting or filtering here.
                        mView.onQueryRedLampRankingList(response)
                    }


                },
                lifecycleProvider
            )
        }
    }
}
