/*
 * Loads the main screen's lists: banner and title lists for video, audio and pictures, the same
 * two for books, and category-filtered book and video lists. Each method builds one BookService
 * request and hands it to excute with a BaseSubscriber tied to mView and lifecycleProvider. That
 * subscriber's onNext calls the base onNext and then the matching view callback. Only the two
 * category methods check the network first, and the other four start the request without that
 * check. The extra type or refresh argument is never sent to the service; it is passed back
 * unchanged so the view can tell which load a result belongs to.
 */
package com.lordedor.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.data.protocol.PostalLordeDorBannerDetailsBookListBean
import com.lordedor.data.protocol.PostalLordeDorBannerDetailsListBean
import com.lordedor.data.protocol.PostalLordeDorClassifyVideoBean
import com.lordedor.presenter.view.PostalLordeDorListView
import com.lordedor.service.BookService

import javax.inject.Inject

/**
 * 主界面的
 * 视频、音频、图片、图书的接口在这个类里面
 */
class PostalLordeDorListPresenter @Inject constructor() :
    BasePresenter<PostalLordeDorListView>() {
    /**
     * Field-injected; every method reads it, so injection must happen before the first call.
     */
    @Inject
    lateinit var service: BookService

    //获取首页轮播图内容
    fun getBannerVideoList(id: Int, pageNum: Int, pageSize: Int, type: Int) {
        excute(
            service.getBannerVideoList(id, pageNum, pageSize),
            object : BaseSubscriber<PostalLordeDorBannerDetailsListBean>(mView) {
                override fun onNext(t: PostalLordeDorBannerDetailsListBean) {
                    super.onNext(t)
                    mView.getBannerVideoListSuccess(t,type)
                }
            }, lifecycleProvider
        )
    }

    //获取title下的列表数据 视频 音频 图片
    fun getTitleVideoList(id: Int, mPageNum: Int, mPageSize: Int, refresh: Int) {
        excute(
            service.getTitleVideoList(id, mPageNum, mPageSize),
            object : BaseSubscriber<PostalLordeDorBannerDetailsListBean>(mView) {
                override fun onNext(t: PostalLordeDorBannerDetailsListBean) {
                    super.onNext(t)
                    mView.getTitleVideoListSuccess(t,refresh)
                }
            }, lifecycleProvider
        )
    }

    //获取轮播图数据 图书
    fun getBannerBookList(mId: Int, mPageNum: Int, mPageSize: Int, refresh: Int) {
        excute(
            service.getBannerBookList(mId, mPageNum, mPageSize),
            object :
                BaseSubscriber<PostalLordeDorBannerDetailsBookListBean>(mView) {
                override fun onNext(t: PostalLordeDorBannerDetailsBookListBean) {
                    super.onNext(t)
                    mView.getBannerBookListSuccess(t,refresh)
                }
            }, lifecycleProvider
        )
    }

    //title下的数据 图书
    fun getTitleBookList(mId: Int, mPageNum: Int, mPageSize: Int, refresh: Int) {
        excute(
            service.getTitleBookList(mId, mPageNum, mPageSize),
            object :
                BaseSubscriber<PostalLordeDorBannerDetailsBookListBean>(mView) {
                override fun onNext(t: PostalLordeDorBannerDetailsBookListBean) {
                    super.onNext(t)
                    mView.getTitleBookListSuccess(t,refresh)
                }
            }, lifecycleProvider
        )
    }

    //获取tablayout下 分类下的图书列表
    fun getSortBookList(mFirstSortId: String, mSecondSortId: String, mPageNum: Int, length: Int,type:Int) {
        // When the check fails, the method returns without a request, so getBookListSuccess is not
        // called.
        if (!checkNetWork()) return
        // mPageNum and length are passed to getSelectList in that order; type stays local and is
        // echoed to getBookListSuccess.
        excute(
            service.getSelectList(mFirstSortId, mSecondSortId, mPageNum, length),
            object : BaseSubscriber<BookTypeListBean>(mView) {
                override fun onNext(t: BookTypeListBean) {
                    super.onNext(t)
                    mView.getBookListSuccess(t,type)
                }
            }, lifecycleProvider
        )
    }

    //获取tablayout下 分类下的视频列表
    fun getSortVideoList(mId: Int) {
        // Takes only an id, so no paging arguments go to the request and no extra value goes to
        // the view callback.
        if (!checkNetWork()) return
        excute(
            service.getSortVideoList(mId),
            object : BaseSubscriber<PostalLordeDorClassifyVideoBean>(mView) {
                override fun onNext(t: PostalLordeDorClassifyVideoBean) {
                    super.onNext(t)
                    mView.getSortVideoListSuccess(t)
                }
            }, lifecycleProvider
        )
    }

}
