/*
 * Fetches video banners, a paged video list, book banners and a paged list, and uploads a book
 * chapter record, each through one BookService call. Every method passes its request to excute
 * with a BaseSubscriber on mView and lifecycleProvider. That subscriber's onNext calls the base
 * onNext, then the view callback named after the method. None of the methods checks the network
 * first, and none keeps state between calls beyond the injected service.
 */
package com.lordedor.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.lordedor.data.protocol.PostalLordeDorBannerListBean
import com.lordedor.data.protocol.PostalLordeDorBookBannerBean
import com.lordedor.data.protocol.PostalLordeDorSonBean
import com.lordedor.presenter.view.PostalLordeDorSonView
import com.lordedor.service.BookService

import javax.inject.Inject

class PostalLordeDorSonPresenter @Inject constructor() :
    BasePresenter<PostalLordeDorSonView>() {
    /**
     * Field-injected; it must be set before any method is called.
     */
    @Inject
    lateinit var service: BookService

    //获取视频轮播图接口
    fun getVideoBannerListData() {
        excute(
            service.getVideoBannerListData(),
            object :
                BaseSubscriber<List<PostalLordeDorBannerListBean>>(
                    mView
                ) {
                override fun onNext(t: List<PostalLordeDorBannerListBean>) {
                    super.onNext(t)
                    mView.getVideoBannerListDataSuccess(t)
                }
            }, lifecycleProvider
        )
    }

    //获取视频列表数据
    fun getVideoListData(pageNum: Int, pageSize: Int, type: Int) {
        // pageNum and pageSize go to the request; type is only echoed to getVideoListDataSuccess
        // with the result.
        excute(
            service.getVideoListData(pageNum, pageSize), object :
                BaseSubscriber<PostalLordeDorSonBean>(mView) {
                override fun onNext(t: PostalLordeDorSonBean) {
                    super.onNext(t)
                    mView.getVideoListDataSuccess(t,type)
                }
            }, lifecycleProvider
        )
    }

    //获取图书轮播图数据
    fun getBookBannerListData() {
        excute(service.getBookBannerListData(),
            object : BaseSubscriber<PostalLordeDorBookBannerBean>(mView) {
                override fun onNext(t: PostalLordeDorBookBannerBean) {
                    super.onNext(t)
                    mView.getBookBannerListDataSuccess(t)
                }
            }, lifecycleProvider)
    }

    //获取图片列表
    fun getBookListData(mPageNum: Int, mPageSize: Int,type:Int) {
        // Also yields PostalLordeDorSonBean, the same type as the video list, and echoes type back
        // the same way.
        excute(service.getBookListData(mPageNum, mPageSize),
            object : BaseSubscriber<PostalLordeDorSonBean>(mView) {
                override fun onNext(t: PostalLordeDorSonBean) {
                    super.onNext(t)
                    mView.getBookListDataSuccess(t,type)
                }
            }, lifecycleProvider)
    }

    //上传图书接口
    fun uploadBook(bookId: String, chaterId: String, hashSet: String, mChapterName: String) {
        // All four arguments are Strings sent as they are, including hashSet; the view receives
        // the String the service returns.
        excute(
            service.uploadBook(bookId, chaterId, hashSet, mChapterName),
            object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    mView.uploadBookSuccess(t)
                }
            },
            lifecycleProvider
        )
    }
}
