/*
 * Loads one video's details by id through UserService, via excute tied to lifecycleProvider, and
 * passes the VideoListBean to StudyRecordVideoView after the base subscriber's onNext runs.
 */
package com.veldatia.presenter

import com.base.ext.excute
import com.base.presenter.BasePresenter
import com.base.rx.BaseSubscriber
import com.veldatia.data.protocol.VideoListBean
import com.veldatia.presenter.view.StudyRecordVideoView
import com.veldatia.service.UserService

import javax.inject.Inject

class StudyRecordVideoPresenter @Inject constructor():BasePresenter<StudyRecordVideoView>(){

    @Inject
    lateinit var userService: UserService

    /**
     * No network check runs before this request.
     */
    fun getVideoDetail(id:Long){
        excute(userService.getVideoDetail(id), object :BaseSubscriber<VideoListBean>(mView){
            override fun onNext(t: VideoListBean) {
                super.onNext(t)
                mView.getVideoDetailSuccess(t)
            }
        },lifecycleProvider)
    }
}
