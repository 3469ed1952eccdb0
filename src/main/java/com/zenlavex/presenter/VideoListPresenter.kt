/*
 * Drives the video list screen by passing service calls to VideoListView. Each call runs through
 * excute with lifecycleProvider, and a BaseSubscriber built on mView forwards a successful result
 * to the matching view callback.
 */
package com.zenlavex.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.zenlavex.data.protocol.VideoListBean
import com.zenlavex.presenter.view.VideoListView
import com.zenlavex.service.VideoPlayerService

import javax.inject.Inject

class VideoListPresenter @Inject constructor() : BasePresenter<VideoListView>() {

    @Inject
    lateinit var mService: VideoPlayerService

    /**
     * Unlike uploadVideoTime, this call has no network check before it starts.
     */
    fun getVideoDetail(id: Long) {
        mService.getVideoDetail(id).excute(
            object : BaseSubscriber<VideoListBean>(mView) {
                override fun onNext(t: VideoListBean) {
                    super.onNext(t)
                    mView.getVideoDetailSuccess(t)
                }
            }, lifecycleProvider
        )
    }

    fun uploadVideoTime(jsonString: String, hasFinish: Boolean) {
        // With no network the upload is dropped silently, so neither success nor a BaseSubscriber
        // callback reaches the view.
        if(!checkNetWork())
            return
        mService.uploadVideoTime(jsonString).excute(
            object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    // hasFinish is passed through untouched, so the view receives the same flag it
                    // supplied along with the server's reply.
                    mView.uploadVideoTimeSuccess(t, hasFinish)
                }
            }, lifecycleProvider
        )
    }
}
