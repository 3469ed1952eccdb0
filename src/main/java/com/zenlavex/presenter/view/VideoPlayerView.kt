/*
 * Callback that VideoPlayerPresenter invokes after a playback-time upload succeeds.
 */
package com.zenlavex.presenter.view

import com.base.presenter.view.BaseView

interface VideoPlayerView:BaseView {

    fun uploadVideoTimeSuccess(t: String)
}
