/*
 * Backs the postal book details screen with three operations on the injected BookReaderService:
 * load a book's details, fetch its download info and add it to the shelf. Each result goes to a
 * matching PostalBookDetailsView callback. Only the details load is skipped when checkNetWork()
 * fails.
 */
package com.solvolix.presenter

import com.base.data.protocol.Book
import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.solvolix.data.protocol.DownloadInfo
import com.solvolix.presenter.view.PostalBookDetailsView
import com.solvolix.service.BookReaderService
import javax.inject.Inject

class PostalBookDetailsPresenter @Inject constructor() : BasePresenter<PostalBookDetailsView>() {

    @Inject
    lateinit var service: BookReaderService

    /**
     * 获取书详情
     */
    fun getBookDetailsById(id: String) {
        if (!checkNetWork()) return
        val subscription = service?.getBookDetailById(id)
        subscription?.excute(object : BaseSubscriber<Book>(mView) {
            override fun onNext(bean: Book) {
                mView.onResultBookDetail(bean)
            }
        }, lifecycleProvider)
    }

    /**
     * 获取书籍下载链接
     */
    fun getDownloadBookInfo(bookId: Long, downType: String?) {
        // downType is nullable here and is forwarded as is to the service.
        val subscription = service?.getDownloadBookInfo(bookId, downType)
        subscription?.excute(object : BaseSubscriber<DownloadInfo>(mView) {
            override fun onNext(bean: DownloadInfo) {
                // super.onNext runs BaseSubscriber's handling before the view callback, as in
                // addBookRack below.
                super.onNext(bean)
                mView.getDownloadBookInfoSuccess(bean)
            }
        }, lifecycleProvider)
    }

    /**
     * 添加书架
     */
    fun addBookRack(bookId: String) {
        val subscription = service?.addBookRack(bookId)
        subscription?.excute(object : BaseSubscriber<String>(mView) {
            override fun onNext(bean: String) {
                super.onNext(bean)
                mView.addBookRackSuccess(bean)
            }
        }, lifecycleProvider)
    }
}
