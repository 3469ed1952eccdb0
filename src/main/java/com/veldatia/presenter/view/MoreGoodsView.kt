/*
 * One callback delivering MoreGoodsBean data once it is loaded.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.MoreGoodsBean

interface MoreGoodsView :BaseView{
    fun getMoreGoodsInfoSuccess(t: MoreGoodsBean)
}
