/*
 * Callback that FxTaskSupervisePresenter invokes with the fetched CheckSupervision object.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.CheckSupervision

interface FxTaskSuperviseView : BaseView {
    fun onResultCheckSupervise(response: CheckSupervision)
}
