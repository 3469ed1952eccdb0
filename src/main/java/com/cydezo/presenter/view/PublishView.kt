/*
 * Single callback reporting the publish outcome as a Boolean, with no payload.
 */
package com.cydezo.presenter.view

import com.base.presenter.view.BaseView

interface PublishView : BaseView {
    fun onResultPublish(isSuccess: Boolean)
}
