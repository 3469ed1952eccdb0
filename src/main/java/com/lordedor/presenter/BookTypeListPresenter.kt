/*
 * Presenter for a category's recommended-books page that fetches pages through BookService in two
 * ways, by a single category id or by first- and second-level sort ids. Both report through the
 * same getBookListSuccess callback with the caller's type echoed back. Neither sends a request
 * when the network check fails.
 */
package com.lordedor.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.presenter.view.BookTypeListView
import com.lordedor.service.BookService
import javax.inject.Inject

/**
 * @功能: 学习一生首页 - 分类 - 精品推荐页面
 */
class BookTypeListPresenter @Inject constructor() : BasePresenter<BookTypeListView>() {

    @Inject
    lateinit var service: BookService

    /**
     * The service is called with mId, mPageNum and length in that order; type stays local.
     */
    fun getBookList(mId: Int, mPageNum: Int, length: Int, type: Int) {
        if (!checkNetWork()) {
            return
        }

       excute(service.getBookList(mId,mPageNum,length),object : BaseSubscriber<BookTypeListBean>(mView) {
            override fun onNext(t: BookTypeListBean) {
                super.onNext(t)
                mView.getBookListSuccess(t,type)
            }
        },lifecycleProvider)


    }

    /**
     * Either sort id may be null and is passed to getSelectList as is, together with the paging
     * values.
     */
    fun getBookSelectList(
        mFirstSortId: String?,
        mSecondSortId: String?, mPageNum: Int, length: Int, type: Int
    ) {
        if (!checkNetWork()) {
            return
        }
        excute(service.getSelectList(mFirstSortId,mSecondSortId,mPageNum,length),object : BaseSubscriber<BookTypeListBean>(mView) {
            override fun onNext(t: BookTypeListBean) {
                super.onNext(t)
                mView.getBookListSuccess(t,type)
            }
        },lifecycleProvider)

    }


}
