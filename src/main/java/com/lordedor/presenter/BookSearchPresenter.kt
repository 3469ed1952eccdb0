/*
 * Presenter for the book search page that runs a paged search through BookService and reports each
 * page to BookSearchView. Nothing is requested when the network check fails.
 */
package com.lordedor.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.lordedor.data.protocol.BookTypeListBean
import com.lordedor.presenter.view.BookSearchView
import com.lordedor.service.BookService
import javax.inject.Inject

/**
 * @功能: 学习一生 - 书籍 - 热门搜索页面
 */
class BookSearchPresenter @Inject constructor() : BasePresenter<BookSearchView>() {

    @Inject
    lateinit var service: BookService


    /**
     * type is never sent to the service; it is only handed back with the result in
     * getBookListSuccess.
     */
    fun searchBookList(text: String, mPage: Int, length: Int, type: Int) {
        if (!checkNetWork()) {
            return
        }
        excute(service.getSearchBookList(text, mPage, length), object : BaseSubscriber<BookTypeListBean>(mView) {
            override fun onNext(t: BookTypeListBean) {
                // super.onNext runs before the view callback, which BookListPresenter does not do.
                super.onNext(t)
                mView.getBookListSuccess(t, type)
            }
        }, lifecycleProvider)


    }

}
