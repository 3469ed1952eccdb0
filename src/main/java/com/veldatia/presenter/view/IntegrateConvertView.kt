/*
 * Two callbacks share ExChangeGoodsInfBean under different names; onResult carries a separate
 * String result.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.ExChangeGoodsInfBean

interface IntegrateConvertView :BaseView{
    fun refreshSuccess(t: ExChangeGoodsInfBean)
    fun refreshSuccess2(t: ExChangeGoodsInfBean)

    fun onResult(result: String)
}
