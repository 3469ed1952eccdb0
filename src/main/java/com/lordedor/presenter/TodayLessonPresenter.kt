/*
 * Loads the data for a TodayLessonView. getData requests banners, a video list and the office
 * practice list from the injected BookService, zips them into one TodayLessonBean and passes it to
 * onDataSuccess. refreshOffice requests only the office practice list and passes it to the view's
 * refreshOffice, so that section can be updated without fetching the other two.
 */
package com.lordedor.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.lordedor.data.protocol.OfficePracticeBean
import com.lordedor.data.protocol.PostalLordeDorBannerListBean
import com.lordedor.data.protocol.PostalLordeDorSonBean
import com.lordedor.data.protocol.TodayLessonBean
import com.lordedor.presenter.view.TodayLessonView
import com.lordedor.service.BookService

import javax.inject.Inject

import rx.Observable
import rx.functions.Func3

class TodayLessonPresenter @Inject constructor() : BasePresenter<TodayLessonView>() {

    @Inject
    lateinit var service: BookService

    fun getData() {
        if (!checkNetWork()) return
        val listOb1 = service.getVideoBannerListData()
        val listOb2 = service.getVideoListData(1, 4)
        val listOb3 = service.getOfficePracticeList()
        // Combine banner, video list and office practice results into one bean
        val ob = Observable.zip(listOb1, listOb2, listOb3, Func3<List<PostalLordeDorBannerListBean>, PostalLordeDorSonBean, List<OfficePracticeBean>, TodayLessonBean> { t1, t2, t3 ->
            TodayLessonBean(t1.toMutableList(), t2, t3.toMutableList())
        })

        // zip emits a bean only after each of the three sources has emitted; if any source fails,
        // the combined stream fails and onDataSuccess is not called.
        excute(ob, object : BaseSubscriber<TodayLessonBean>(mView) {
            override fun onNext(response: TodayLessonBean) {
                mView.onDataSuccess(response)
            }
        }, lifecycleProvider)
    }

    fun refreshOffice() {
        if (!checkNetWork()) return
        excute(service.getOfficePracticeList(), object : BaseSubscriber<List<OfficePracticeBean>>(mView) {
            override fun onNext(response: List<OfficePracticeBean>) {
                mView.refreshOffice(response)
            }
        }, lifecycleProvider)
    }
}
