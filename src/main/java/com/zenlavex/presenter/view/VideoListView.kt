/*
 * Callbacks that VideoListPresenter invokes after its detail and upload calls succeed.
 */
package com.zenlavex.presenter.view

import com.base.presenter.view.BaseView
import com.zenlavex.data.protocol.VideoListBean

interface VideoListView:BaseView {

    fun getVideoDetailSuccess(t: VideoListBean)

    fun uploadVideoTimeSuccess(t: String, hasFinish: Boolean)
}
