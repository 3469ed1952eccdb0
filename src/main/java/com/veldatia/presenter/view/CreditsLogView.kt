/*
 * One callback that receives a list of CreditsLogListBean entries at once.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.CreditsLogListBean

interface CreditsLogView : BaseView {

    fun onGetCreditsLogResult(list: List<CreditsLogListBean>)
}
