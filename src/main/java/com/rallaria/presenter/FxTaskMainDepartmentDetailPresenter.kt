/*
 * Loads one page of red-lamp ranking detail for a type and id. Only the list inside the RedDetail
 * response is passed to FxTaskMainDepartmentDetailView.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.RedDetail
import com.rallaria.presenter.view.FxTaskMainDepartmentDetailView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskMainDepartmentDetailPresenter @Inject constructor() : BasePresenter<FxTaskMainDepartmentDetailView>() {
    @Inject
    lateinit var service: FxTaskService


    /**
     * pageNum and pageSize are forwarded as given, and no paging state is kept here, so the caller
     * tracks which page comes next.
     */
    fun queryRedLampRankingDetailList(pageNum: Int, pageSize: Int, type: String, id: String) {
        if (checkNetWork()) {
            excute(
                service.queryRedLampRankingDetailList(pageNum, pageSize, type, id),
                object : BaseSubscriber<RedDetail>(mView) {
                    override fun onNext(response: RedDetail) {
                        // Any other RedDetail fields are dropped at this point.
                        mView.onQueryRedLampRankingDetailList(response.list)
                    }


                },
                lifecycleProvider
            )
        }
    }


}
