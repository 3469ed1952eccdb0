/*
 * Pairs the user's score with a nullable list of goods items.
 */
package com.veldatia.data.protocol

data class MoreGoodsBean(
    var userScore:Float = 0F,
    var goodsList:List<GoodsListBeans>? = null
)
