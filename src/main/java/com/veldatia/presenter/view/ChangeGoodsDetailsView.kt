/*
 * Declares the callback that delivers loaded ExChangeGoodsDetailsBean data, beyond the BaseView
 * contract.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.ExChangeGoodsDetailsBean

interface ChangeGoodsDetailsView :BaseView{
    fun getChangeGoodsDetailsInfoSuccess(t: ExChangeGoodsDetailsBean)
}
