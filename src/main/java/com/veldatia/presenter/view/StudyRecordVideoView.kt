/*
 * Callback StudyRecordVideoPresenter invokes after the base onNext with a VideoListBean.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.VideoListBean

interface StudyRecordVideoView :BaseView{
    fun getVideoDetailSuccess(t: VideoListBean)
}
