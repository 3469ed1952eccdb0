/*
 * Mutable holder for one score history record; fields default to null or zero.
 */
package com.veldatia.data.protocol

data class ScoreHistoryBean(
    var goodsName: String? = null,
    var goodsPhoto: String? = null,
    var score: Float = 0f,
    var orderId: Int = 0,
    var orderType: Int = 0,
    var status: Int = 0,
)
