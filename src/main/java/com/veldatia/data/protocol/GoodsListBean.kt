/*
 * Holds one redeemable goods item, with its points cost and remaining stock, as a multi-item list
 * entry.
 */
package com.veldatia.data.protocol

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GoodsListBean(
    var goodsId: Int = 0,
    //商品名称
    var goodsName: String? = null,
    //商品图片
    var goodsPhoto: String? = null,
    //商品所需积分
    var goodsScore: Float = 0F,
    //剩余数量
    var restNum: Int = 0
):MultiItemEntity{
    /**
     * Every instance reports view type 1, so all of these items share one layout.
     */
    override fun getItemType(): Int {
        return 1
    }

}
