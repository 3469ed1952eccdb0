/*
 * Presenter that fetches a PostScoreInfo from UserService, either for a given page or through the
 * service's no-argument call, and passes it with a type tag to onGetPointsListResult. Both
 * overloads stop early when checkNetWork fails.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.PostScoreInfo
import com.veldatia.presenter.view.MyPointsView
import com.veldatia.service.UserService

import javax.inject.Inject

class MyPointsPresenter @Inject constructor() : BasePresenter<MyPointsView>() {
    @Inject
    lateinit var userService: UserService

    fun getMyPointsList(pageNum: Int, pageSize: Int, type: Int) {
        if (!checkNetWork()) {
            return
        }

        // Only pageNum and pageSize go to the service; type is passed back unchanged, e.g. type 1
        // arrives as onGetPointsListResult(info, 1).
        userService.getMyPointsList(pageNum, pageSize)
            .excute(object : BaseSubscriber<PostScoreInfo>(mView) {
                override fun onNext(postScoreInfo: PostScoreInfo) {
                    mView.onGetPointsListResult(postScoreInfo, type)
                }
            }, lifecycleProvider)
    }

    fun getMyPointsList() {
        if (!checkNetWork()) {
            return
        }
        userService.getMyPointsList()
            .excute(object : BaseSubscriber<PostScoreInfo>(mView) {
                override fun onNext(postScoreInfo: PostScoreInfo) {
                    // This overload tags its result with type 0.
                    mView.onGetPointsListResult(postScoreInfo, 0)
                }
            }, lifecycleProvider)
    }

}
