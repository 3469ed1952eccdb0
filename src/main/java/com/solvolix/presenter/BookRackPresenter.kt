/*
 * Drives the bookshelf screen. It lists shelf pages and deletes shelf books through the injected
 * BookReaderService, then reports each success to the BookRackView. Both calls subscribe through
 * excute, using a BaseSubscriber built with mView and the presenter's lifecycleProvider.
 */
package com.solvolix.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.solvolix.data.protocol.BookRackInfoBean
import com.solvolix.presenter.view.BookRackView
import com.solvolix.service.BookReaderService
import javax.inject.Inject

class BookRackPresenter @Inject constructor() : BasePresenter<BookRackView>() {
    @Inject
    lateinit var service: BookReaderService

    /**
     * 获取书架列表
     */
    fun getBookRackListData(pageNum: String, length: String) {
        // Unlike the detail presenters, neither call here checks checkNetWork() first.
        val subscription = service?.getBookRackListData(pageNum,length)
        subscription?.excute(object : BaseSubscriber<BookRackInfoBean>(mView) {
            override fun onNext(bean: BookRackInfoBean) {
                // super.onNext runs BaseSubscriber's own handling before the view callback.
                super.onNext(bean)
                mView.getBookRackListDataSuccess(bean)
            }
        }, lifecycleProvider)
    }
    /**
     * 删除书架的书籍
     */
    fun delBook(mBookIds: String) {
        val subscription = service?.delBook(mBookIds)
        subscription?.excute(object : BaseSubscriber<String>(mView) {
            override fun onNext(bean: String) {
                super.onNext(bean)
                mView.delBookSuccess(bean)
            }
        }, lifecycleProvider)
    }
}
