/*
 * One callback delivering PostScoreInfo together with an Int type beside it.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.PostScoreInfo

interface MyPointsView : BaseView {

    fun onGetPointsListResult(postScoreInfo: PostScoreInfo, type: Int)
}
