/*
 * Publishes a study note made of text, an image list and a tag through the chat service, and
 * reports a true or false outcome to the view.
 */
package com.cydezo.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.cydezo.presenter.view.PublishView
import com.cydezo.service.ChatService

import javax.inject.Inject

class PublishPresenter @Inject constructor() : BasePresenter<PublishView>() {
    @Inject
    lateinit var service: ChatService

    fun publishStudyNote(content: String, images: List<String>, tag: String) {
        if (checkNetWork()) {
            excute(service.publishStudyNote(content, images, tag), object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    // Success depends on an exact match with this reply text; any other string,
                    // even slightly different wording, is reported as false.
                    mView.onResultPublish(t == "添加成功")
                }
            }, lifecycleProvider)
        }
    }
}
