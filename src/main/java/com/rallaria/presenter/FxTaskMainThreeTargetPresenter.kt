/*
 * Drives the three-target screen in two steps: getData fetches the menu for a type and unitType
 * and, when the menu is not empty, chains a request for the first detail page of the first entry.
 * The two queryThreeTargetList overloads then fetch any later page for a chosen threeTarget, and
 * the second overload also filters by deptName. Every request is sent only when checkNetWork()
 * returns true; otherwise the call does nothing and the view gets no callback. The detail callback
 * is always passed the threeTarget it was requested for, so the view can tell which menu entry a
 * page belongs to.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.ThreeTargetDetail
import com.rallaria.data.protocol.ThreeTargetMenu
import com.rallaria.presenter.view.FxTaskMainThreeTargetView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

class FxTaskMainThreeTargetPresenter @Inject constructor() : BasePresenter<FxTaskMainThreeTargetView>(){
    /**
     * Set by injection after construction, so it must be set before any method here runs, since
     * every fetch goes through it.
     */
    @Inject
    lateinit var service: FxTaskService

    // Loads the menu, then the first page of the first menu entry's details before showing both
    fun getData(type: String, unitType: String){
        if (checkNetWork()) {
            // The menu subscriber is built with a second argument of false, unlike the detail
            // subscribers; the empty branch below calls hideLoading itself.
            service.queryThreeTargets(type, unitType).excute(object : BaseSubscriber<ArrayList<ThreeTargetMenu>>(mView,false) {
                override fun onNext(data: ArrayList<ThreeTargetMenu>) {
                    // An empty menu list is shown as is; otherwise the first entry's threeTarget
                    // decides which details are loaded.
                    if (data.isEmpty()) {
                        mView.onSuccessMenuList(data)
                        mView.hideLoading()
                        return
                    }
                    val threeTarget = data[0].threeTarget
                    // Requests page 1 with a page size of 20, which is the same as the overloads'
                    // default pageSize.
                    service.queryThreeTargetList(type, unitType, threeTarget, 1, 20).excute(
                            object : BaseSubscriber<ThreeTargetDetail>(mView) {
                                override fun onNext(response: ThreeTargetDetail) {
                                    // The menu is passed on only after the first detail page
                                    // arrives, so the view gets both callbacks together, menu
                                    // first; if this request never emits, a non-empty menu is not
                                    // shown.
                                    mView.onSuccessMenuList(data)
                                    mView.onSuccessDetailList(threeTarget, response)
                                }
                            }, lifecycleProvider)
                }
            },lifecycleProvider)
        }
    }

    fun queryThreeTargetList(type: String, unitType: String, threeTarget: String, pageNum: Int, pageSize: Int = 20) {
        if (checkNetWork()) {
            service.queryThreeTargetList(type, unitType, threeTarget, pageNum, pageSize).excute(
                    object : BaseSubscriber<ThreeTargetDetail>(mView) {
                        override fun onNext(response: ThreeTargetDetail) {
                            mView.onSuccessDetailList(threeTarget, response)
                        }
                    }, lifecycleProvider)
        }
    }

    /**
     * Because pageSize has a default but comes before deptName, which has none, callers who want
     * the default must pass deptName by name, as in queryThreeTargetList(t, u, target, 2, deptName
     * = d).
     */
    fun queryThreeTargetList(type: String, unitType: String, threeTarget: String, pageNum: Int, pageSize: Int = 20, deptName: String) {
        if (checkNetWork()) {
            service.queryThreeTargetList(type, unitType, threeTarget, pageNum, pageSize, deptName).excute(
                object : BaseSubscriber<ThreeTargetDetail>(mView) {
                    override fun onNext(response: ThreeTargetDetail) {
                        mView.onSuccessDetailList(threeTarget, response)
                    }
                }, lifecycleProvider)
        }
    }

}
