/*
 * Requests the book category list and the video category list from BookService and hands each
 * result to PostalLordeDorClassifyView. Both methods return early when checkNetWork() fails, and
 * then the view gets no success callback.
 */
package com.lordedor.presenter

import com.base.data.protocol.Book
import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.lordedor.data.protocol.PostalLordeDorClassifyVideoBean
import com.lordedor.presenter.view.PostalLordeDorClassifyView
import com.lordedor.service.BookService

import javax.inject.Inject

//图书分类题材
class PostalLordeDorClassifyPresenter @Inject constructor() :
    BasePresenter<PostalLordeDorClassifyView>() {
    /**
     * Field-injected lateinit; it must be set before either method runs, or reading it throws.
     */
    @Inject
    lateinit var service: BookService

    fun getBookSortList() {
        if (!checkNetWork()) return
        excute(
            service.bookSortList(), object : BaseSubscriber<List<Book>>(mView) {
                // Unlike getVideoSortList, this handler does not call super.onNext before it calls
                // the view.
                override fun onNext(t: List<Book>) {
                    mView.getBookSortListSuccess(t)
                }
            }, lifecycleProvider
        )
    }

    fun getVideoSortList() {
        if (!checkNetWork()) return
        excute(
            service.getVideoSortList(),
            object : BaseSubscriber<PostalLordeDorClassifyVideoBean>(mView) {
                override fun onNext(t: PostalLordeDorClassifyVideoBean) {
                    super.onNext(t)
                    mView.getVideoSortListSuccess(t)
                }
            }, lifecycleProvider
        )
    }
}
