/*
 * Presenter that fetches one page of additional course content for a cid through CourseService and
 * hands the TrainExamBean to the view. Nothing is requested when offline.
 */
package com.lordedor.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.lordedor.data.protocol.TrainExamBean
import com.lordedor.presenter.view.CoureMoreView
import com.lordedor.service.CourseService
import javax.inject.Inject

/**
 * @功能: 学习一生 - 课程更多内容
 */
class CourseMorePresenter @Inject constructor() : BasePresenter<CoureMoreView>() {

    @Inject
    lateinit var service: CourseService

    /**
     * mPage, mPageNum and cid go to getMoreDataList in the same order they arrive.
     */
    fun getMoreDataList(mPage: Int, mPageNum: Int, cid: String) {
        if (!checkNetWork()) return

        excute(
            service.getMoreDataList(mPage, mPageNum, cid),
            object : BaseSubscriber<TrainExamBean>(mView) {
                override fun onNext(t: TrainExamBean) {
                    super.onNext(t)
                    mView.getMoreDataSuccess(t)
                }
            }, lifecycleProvider
        )
    }
}
