/*
 * Runs a course search for a SearchView: getSearchData checks the network, asks the injected
 * CourseService for one page of matches and hands the TrainCoursewareBean2 to the view.
 */
package com.lordedor.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.lordedor.data.protocol.TrainCoursewareBean2
import com.lordedor.presenter.view.SearchView
import com.lordedor.service.CourseService

import javax.inject.Inject

class SearchPresenter @Inject constructor() : BasePresenter<SearchView>()
{

    @Inject
    lateinit var service: CourseService


    fun getSearchData(trainName:String, mCid:String, mPage:Int, mPageNum:Int)
    {
        // When checkNetWork returns false the method returns at once, so no request is made and
        // the view is not called.
        if (!checkNetWork()) return
        excute(service.getSearchData(trainName, mCid, mPage, mPageNum), object : BaseSubscriber<TrainCoursewareBean2>(mView) {
            override fun onNext(t: TrainCoursewareBean2) {
                super.onNext(t)
                mView.getSearchDataSuccess(t)
            }
        },lifecycleProvider)
    }
}
