/*
 * Uploads playback time for the player screen through VideoPlayerService. It does nothing when
 * checkNetWork fails, and otherwise reports the server's string reply to VideoPlayerView through a
 * lifecycle-bound BaseSubscriber.
 */
package com.zenlavex.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.zenlavex.presenter.view.VideoPlayerView
import com.zenlavex.service.VideoPlayerService

import javax.inject.Inject

class VideoPlayerPresenter @Inject constructor() : BasePresenter<VideoPlayerView>() {

    @Inject
    lateinit var mService: VideoPlayerService

    fun uploadVideoTime(jsonString: String) {
        if(!checkNetWork())
            return
        mService.uploadVideoTime(jsonString).excute(
            object : BaseSubscriber<String>(mView) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    mView.uploadVideoTimeSuccess(t)
                }
            }, lifecycleProvider
        )
    }
}
