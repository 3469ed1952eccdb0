/*
 * One callback delivering OpenPartyBean plus an Int refresh value.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.OpenPartyBean

interface OpenPartyView :BaseView{
    fun getDataListSuccess(t: OpenPartyBean, refresh: Int)
}
