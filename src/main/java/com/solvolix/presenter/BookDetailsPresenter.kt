/*
 * Loads one book's details for a BookDetailsView. getBookDetailById returns silently when
 * checkNetWork() fails. Otherwise it asks the Dagger-injected BookReaderService for the book and
 * passes it to onResultBookDetail. service must be injected first, because reading an unset
 * lateinit field throws.
 */
package com.solvolix.presenter

import com.base.data.protocol.Book
import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.solvolix.presenter.view.BookDetailsView
import com.solvolix.service.BookReaderService
import javax.inject.Inject

class BookDetailsPresenter @Inject constructor() : BasePresenter<BookDetailsView>() {

    @Inject
    lateinit var service: BookReaderService

    fun getBookDetailById(bookId: String) {
        if (!checkNetWork()) return
        val subscription = service?.getBookDetailById(bookId)
        subscription?.excute(object : BaseSubscriber<Book>(mView) {
            override fun onNext(bean: Book) {
                mView.onResultBookDetail(bean)
            }
        }, lifecycleProvider)
    }
}
