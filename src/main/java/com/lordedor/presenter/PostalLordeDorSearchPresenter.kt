/*
 * Runs book and video searches for a text query through BookService and forwards each result to
 * PostalLordeDorSearchView. Neither method checks the network first; each passes its request
 * straight to excute with a BaseSubscriber on mView and lifecycleProvider.
 */
package com.lordedor.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.data.protocol.PostalLordeDorSonBean
import com.lordedor.presenter.view.PostalLordeDorSearchView
import com.lordedor.service.BookService

import javax.inject.Inject

/**
 * 搜索中的视频、音频、图片、图书的接口在这个类里面
 */
class PostalLordeDorSearchPresenter @Inject constructor() :
    BasePresenter<PostalLordeDorSearchView>() {
    /**
     * Lateinit and field-injected; calling a search before injection throws.
     */
    @Inject
    lateinit var service: BookService

    //搜索图书
    fun getSearchBookList(text: String, mPageNum: Int, mPageSize: Int, type: Int) {
        // type is not part of the request; it is handed back with the result to
        // getSearchBookListSuccess.
        excute(
            service.getSearchBookList(text, mPageNum, mPageSize), object : BaseSubscriber<BookTypeListBean>(mView) {
                override fun onNext(t: BookTypeListBean) {
                    super.onNext(t)
                    mView.getSearchBookListSuccess(t,type)
                }
            }, lifecycleProvider
        )
    }

    //搜索视频
    fun getSearchVideoList(text: String) {
        excute(
            service.getSearchVideoList(text), object : BaseSubscriber<PostalLordeDorSonBean>(mView) {
                override fun onNext(t: PostalLordeDorSonBean) {
                    super.onNext(t)
                    mView.getSearchVideoListSuccess(t)
                }
            }, lifecycleProvider
        )
    }
}
