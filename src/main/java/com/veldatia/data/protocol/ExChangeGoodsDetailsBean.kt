/*
 * Holds one goods item's details alongside a user score.
 */
package com.veldatia.data.protocol

/**
 * Every field has a default, so a no-argument construction yields zeros and nulls.
 */
data class ExChangeGoodsDetailsBean(
    var goodsId: Int = 0,
    var goodsInfo: String? = null,
    var goodsName: String? = null,
    var goodsPhoto: String? = null,
    var goodsScore: Float = 0.toFloat(),
    var restNum: Int = 0,
    var userScore: Float = 0.toFloat()
)
