/*
 * Loads deduction categories and their detail rows through the injected FxTaskService, and hands
 * the results to FxTaskCountyManagerView. Each request is issued only when checkNetWork() returns
 * true. Results reach the view from the onNext of a BaseSubscriber. The category call also
 * forwards the refresh flag the caller passed.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.CourseDeductTypeDetail
import com.rallaria.presenter.view.FxTaskCountyManagerView
import com.rallaria.service.FxTaskService
import com.rallaria.ui.weight.CategoryBean
import javax.inject.Inject

class FxTaskCountyManagerPresenter @Inject constructor() : BasePresenter<FxTaskCountyManagerView>() {
    @Inject
    lateinit var service: FxTaskService


    /*获取薪火班级扣分列表*/
    fun queryCourseDeductType(refresh: Boolean) {
        // When checkNetWork() is false, nothing is requested and the view gets no callback from
        // this method.
        if (checkNetWork()) {
            excute(service.queryCourseDeductType(),
                    object : BaseSubscriber<ArrayList<CategoryBean>>(mView) {
                        override fun onNext(t: ArrayList<CategoryBean>) {
                            // 默认选中第一项
                            if (t.isNotEmpty())
                                t[0].isCheck = true
                            // An empty list still reaches the view, with no item checked, and
                            // refresh is passed through as given.
                            mView.queryCourseDeductType(t,refresh)
                        }
                    }, lifecycleProvider)
        }
    }


    /*获取薪火班级扣分明细列表*/
    fun queryCourseDeductTypeDetail(type: String, pageNum: Int, pageSize: Int, deptName: String = "") {
        if (checkNetWork()) {
            // deptName is an empty string when the caller leaves it out, and it is sent to the
            // service as is.
            excute(service.queryCourseDeductTypeDetail(type, pageNum, pageSize, deptName),
                    object : BaseSubscriber<CourseDeductTypeDetail>(mView) {
                        override fun onNext(t: CourseDeductTypeDetail) {
                            // Every row is stamped with the requested type, so each row keeps the
                            // category it was fetched for. Only the list goes to the view, not the
                            // wrapper.
                            for (bean in t.list)
                                bean.type = type

                            mView.queryCourseDeductTypeDetail(t.list)
                        }
                    }, lifecycleProvider)
        }
    }
}
