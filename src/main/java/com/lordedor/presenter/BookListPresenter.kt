/*
 * Presenter that loads book lists through BookService and hands them to BookListView. Each method
 * first checks the network and returns with no callback when offline. Otherwise it runs the
 * service observable through excute, tied to lifecycleProvider, and a BaseSubscriber bound to
 * mView forwards the result.
 */
package com.lordedor.presenter

import com.base.data.protocol.Book
import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.lordedor.presenter.view.BookListView
import com.lordedor.service.BookService
import javax.inject.Inject

class BookListPresenter @Inject constructor() : BasePresenter<BookListView>() {

    @Inject
    lateinit var service: BookService

    /**
     * length is passed on as a String, unchanged, to the service call.
     */
    fun bookList(length: String) {
        if (!checkNetWork()) {
            return
        }
        excute(service.bookList(length), object : BaseSubscriber<List<Book>>(mView) {
            override fun onNext(t: List<Book>) {
                mView.onResultBookList(t);
            }
        }, lifecycleProvider)
    }

    fun bookSortList(){
        if (!checkNetWork()){
            return
        }
        // Only onNext is overridden here, so every other event is left to BaseSubscriber.
        excute(service.bookSortList(),object :BaseSubscriber<List<Book>>(mView){
            override fun onNext(t: List<Book>) {
                mView.onResultBookSortList(t)
            }
        },lifecycleProvider)
    }


}
