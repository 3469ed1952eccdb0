/*
 * Carries the same goods fields as GoodsListBean, but without a multi-item view type.
 */
package com.veldatia.data.protocol

data class GoodsListBeans(
    var goodsId: Int = 0,
    //商品名称
    var goodsName: String? = null,
    //商品图片
    var goodsPhoto: String? = null,
    //商品所需积分
    var goodsScore: Float = 0F,
    //剩余数量
    var restNum: Int = 0
)
