/*
 * Loads a department's yearly targets for a given twoTarget, first fetching the three-target menu
 * for a type pair and then the detail list for that menu's first entry, and hands both to the view
 * together. After that, the view can switch menu entries with queryDeptYearTargetList or load by a
 * single target with queryDutyTargetList. Every request goes through FxTaskService and is skipped
 * entirely when checkNetWork fails. Results reach the screen only through mView.
 */
package com.rallaria.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.rallaria.data.protocol.ItemTargetDetail
import com.rallaria.data.protocol.ThreeTargetMenu
import com.rallaria.presenter.view.DeptYearTargetItemView
import com.rallaria.service.FxTaskService
import javax.inject.Inject

/**
 * 部门 年度目标 按部门划分
 */
class DeptYearTargetItemPresenter @Inject constructor() : BasePresenter<DeptYearTargetItemView>() {

    /**
     * Dagger fills this after construction with the binding from FxTaskModule, so it must not be
     * read in the constructor.
     */
    @Inject
    lateinit var service: FxTaskService

    /** 根据第二个传入的type 获取对应标题  */
    fun queryThreeTargets(deptId: Int, type: Int, unitType: Int,twoTarget: String) {
        // With no network nothing is sent and the view gets no callback at all.
        if (checkNetWork()) {
            // Numbers are sent as strings: type 2 and unitType 1 go out as "2" and "1".
            service.queryThreeTargets(type.toString(), unitType.toString())
                    .excute(object : BaseSubscriber<ArrayList<ThreeTargetMenu>>(mView, false) {
                        override fun onNext(data: ArrayList<ThreeTargetMenu>) {

                            // An empty menu has no first entry to query details for, so the
                            // view gets the empty menu with no details and the load ends here.
                            if (data.isEmpty()) {
                                mView.onSuccessMenuList(data)
                                mView.onSuccessDetailList(ArrayList<ItemTargetDetail>())
                                mView.hideLoading()
                                return
                            }
                            // The details request is nested in the menu callback because it needs
                            // data[0].threeTarget, so the first menu entry acts as the default
                            // selection.
                            service.queryDeptYearTargetList(deptId.toString(), twoTarget = twoTarget, threeTarget = data[0].threeTarget)
                                    .excute(object : BaseSubscriber<ArrayList<ItemTargetDetail>>(mView) {
                                        override fun onNext(response: ArrayList<ItemTargetDetail>) {
                                            // Menu and details are delivered together, and only
                                            // once the details arrive, so the view never gets a
                                            // menu without its matching list.
                                            mView.onSuccessMenuList(data)
                                            mView.onSuccessDetailList(response)
                                        }

                                        // Loading is hidden only here or in the empty-menu branch;
                                        // the outer onNext does not hide it, so it stays up until
                                        // the chained request completes.
                                        override fun onCompleted() {
                                            super.onCompleted()
                                            mView.hideLoading()
                                        }
                                    }, lifecycleProvider)
                        }
                    }, lifecycleProvider)
        }
    }

    /** 根据对应不同标题查询当前目标  */
    fun queryDeptYearTargetList(deptId: Int, twoTarget: String, threeTarget: String) {
        if (checkNetWork()) {
            // Named arguments fill the twoTarget and threeTarget filters, so this refreshes only
            // the details for another menu entry and leaves the menu as it is.
            service.queryDeptYearTargetList(deptId.toString(), twoTarget = twoTarget, threeTarget = threeTarget)

                    .excute(object : BaseSubscriber<ArrayList<ItemTargetDetail>>(mView) {
                        override fun onNext(response: ArrayList<ItemTargetDetail>) {
                            mView.onSuccessDetailList(response)
                        }
                    }, lifecycleProvider)
        }

    }

    fun queryDutyTargetList(deptId: Int, oneTarget: String) {
        if (checkNetWork()) {
            // oneTarget is passed as the second positional argument of the same service call, so
            // the filter it fills depends on that method's parameter order.
            service.queryDeptYearTargetList(deptId.toString(), oneTarget)
                    .excute(object : BaseSubscriber<ArrayList<ItemTargetDetail>>(mView) {
                        override fun onNext(response: ArrayList<ItemTargetDetail>) {
                            mView.onSuccessDetailList(response)
                        }
                    }, lifecycleProvider)
        }
    }

}
