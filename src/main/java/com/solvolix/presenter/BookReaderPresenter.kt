/*
 * Fetches chapter content for the reader view and can also load the chapters around the requested
 * one. When isBoolean is true, it finds chapterId in dataSetList and requests that chapter plus
 * its existing neighbours. The streams are merged, so mView.onResultChapterInfo receives each
 * chapter as it arrives. When isBoolean is false, only the requested chapter is fetched.
 */
package com.solvolix.presenter

import com.base.data.protocol.TOCItem
import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.solvolix.data.protocol.BookContent
import com.solvolix.presenter.view.BookReaderView
import com.solvolix.service.BookReaderService
import rx.Observable
import javax.inject.Inject

class BookReaderPresenter @Inject constructor() : BasePresenter<BookReaderView>() {

    @Inject
    lateinit var service: BookReaderService

    fun getChapterInfo(contentId: String, chapterId: String, isBoolean: Boolean, dataSetList: List<TOCItem>) {
        if (!checkNetWork()) return
        if (isBoolean) {
            val source0 = service.getChapterInfo(contentId, chapterId)
            // 同时加载前一章和后一章
            var source1: Observable<BookContent>? = null
            var source2: Observable<BookContent>? = null
            // The scan has no break, so if ids repeat, the last matching position decides the
            // neighbours.
            for (i in 0 until dataSetList.size) {
                if (chapterId == dataSetList[i].id) {
                    // Neighbours are chosen by position. With ids [a, b, c], b loads a and c, a
                    // loads only b, and c loads only b. A one-entry list loads no neighbours.
                    if (dataSetList.size > 1) {
                        if (i > 0 && i < dataSetList.size - 1) {
                            source1 = service.getChapterInfo(contentId, dataSetList[i - 1].id)
                            source2 = service.getChapterInfo(contentId, dataSetList[i + 1].id)
                        } else if (i == 0) {
                            source2 = service.getChapterInfo(contentId, dataSetList[i + 1].id)
                        } else if (i == dataSetList.size - 1) {
                            source1 = service.getChapterInfo(contentId, dataSetList[i - 1].id)
                        }
                    }
                }
            }
            // merge interleaves the results, so the view gets chapters in completion order, not
            // list order.
            val source = Observable.merge(source0, source1, source2)
            source.excute(object : BaseSubscriber<BookContent>(mView) {
                override fun onNext(bean: BookContent) {
                    mView.onResultChapterInfo(bean)
                }
            }, lifecycleProvider)
        } else {
            val subscription = service?.getChapterInfo(contentId, chapterId)
            subscription?.excute(object : BaseSubscriber<BookContent>(mView) {
                override fun onNext(bean: BookContent) {
                    mView.onResultChapterInfo(bean)
                }
            }, lifecycleProvider)
        }

    }

    fun upLoadBook(json: String) {
        service?.upLoadBook(json)
    }

}
