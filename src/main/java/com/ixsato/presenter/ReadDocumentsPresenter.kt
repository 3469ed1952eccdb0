/*
 * Turns a read-document request from the view into one of three service calls, chosen by type, and
 * passes each Boolean result to the view's onResultReadFile. excute subscribes with
 * lifecycleProvider, and each BaseSubscriber is given mView.
 */
package com.ixsato.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.ixsato.presenter.view.ReadDocumentsView
import com.ixsato.service.ReadDocumentsService

import javax.inject.Inject

/**
 * ReadDocumentsPresenter 阅读模块Presenter
 */
class ReadDocumentsPresenter @Inject constructor() : BasePresenter<ReadDocumentsView>() {
    @Inject
    lateinit var service: ReadDocumentsService

    fun readFile(type: String, documentId: String) {
        // With no network the method returns at once and does not call the view.
        if (!checkNetWork()) {
            return
        }
        // Example: "0" calls readFile2, "1" or "2" call readFile, and any other value, such as
        // "3", calls readFile3.
        when (type) {
            "0" -> excute(service.readFile2(type, documentId), object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onResultReadFile(t)
                }
            }, lifecycleProvider)
            "1", "2" -> excute(service.readFile(type, documentId), object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onResultReadFile(t)
                }
            }, lifecycleProvider)
            else -> excute(service.readFile3(type, documentId), object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onResultReadFile(t)
                }
            }, lifecycleProvider)
        }

    }


}
