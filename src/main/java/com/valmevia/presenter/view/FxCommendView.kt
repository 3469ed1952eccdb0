/*
 * View callback that receives a page of the commend ranking list.
 */
package com.valmevia.presenter.view

import com.base.presenter.view.BaseView
import com.valmevia.data.protocol.CommendBean

interface FxCommendView: BaseView {
    fun onResultCommendList(response: CommendBean)
}
