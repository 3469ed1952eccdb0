/*
 * One callback receiving the GoodsExChangeReturn from an order submission.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.GoodsExChangeReturn

interface GoodsChangeView:BaseView{
    fun orderSubmitShowSuccess(t: GoodsExChangeReturn)
}
