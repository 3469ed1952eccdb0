/*
 * Presenter for the course page that loads three kinds of data through CourseService: list pages
 * chosen by a type code, the module list and banners. Each method returns early when the network
 * check fails. Otherwise it passes the chosen observable to excute, bound to lifecycleProvider,
 * and forwards onNext to the matching CourseView callback.
 */
package com.lordedor.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.lordedor.data.protocol.BannerInfo
import com.lordedor.data.protocol.TrainCourseWareBean
import com.lordedor.data.protocol.TrainIndexBean
import com.lordedor.presenter.view.CourseView
import com.lordedor.service.CourseService
import rx.Observable
import javax.inject.Inject

/**
 *描述: 课程页通过Presenter获取数据
 *
 */
class CoursePresenter @Inject constructor() : BasePresenter<CourseView>() {

    @Inject
    lateinit var service: CourseService

    fun getTrainList(type: String, pageNum: String, length: String, cid: String) {
        if (!checkNetWork()) {
            return
        }

        // Exactly one branch of the when below assigns this, so it is always set before excute.
        var trainList: Observable<TrainCourseWareBean>
        // The type code picks the endpoint: "3" exam list, "4" user study record, "5" my exam
        // list, and any other value the training list. For example, type "5" calls getMyExamList
        // with "3" as its type argument, but onResult still receives "5".
        when (type) {
            "3" -> trainList =
                service.getExamList(
                    type,
                    pageNum,
                    length,
                    cid
                ) //考试列表获取
            "4" -> trainList =
                service.getUserStudyRecord(
                    type,
                    pageNum,
                    length,
                    cid
                ) //我的课程获取
            "5" -> trainList =
                service.getMyExamList(
                    "3",
                    pageNum,
                    length,
                    cid
                ) //我的考试获取
            else -> trainList =
                service.getTrainList(
                    type,
                    pageNum,
                    length,
                    cid
                ) //课程培训列表获取
        }
        excute(trainList, object : BaseSubscriber<TrainCourseWareBean>(mView) {
            override fun onNext(t: TrainCourseWareBean) {
                // Passing the original type lets the view tell apart results that share the
                // TrainCourseWareBean shape.
                mView.onResult(type, t)
            }
        }, lifecycleProvider)
    }

    /**
     * isOfficialVersion is passed straight to getModuleList as a String.
     */
    fun getModuleList(isOfficialVersion: String) {
        if (!checkNetWork()) {
            return
        }
        excute(
            service.getModuleList(isOfficialVersion),
            object : BaseSubscriber<TrainIndexBean>(mView) {
                override fun onNext(t: TrainIndexBean) {
                    mView.onResultModuleList(t)
                }
            },
            lifecycleProvider
        )
    }

    /**
     * Banners are fetched for the given cid and delivered as a list.
     */
    fun getbannerList(cid: String) {
        if (!checkNetWork()) {
            return
        }
        excute(service.getBannerList(cid), object : BaseSubscriber<List<BannerInfo>>(mView) {
            override fun onNext(t: List<BannerInfo>) {
                mView.onResultBanner(t)
            }
        }, lifecycleProvider)
    }

}
