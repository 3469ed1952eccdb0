/*
 * Pairs a user score with a nullable list of TypeListBean entries.
 */
package com.veldatia.data.protocol

data class ExChangeGoodsInfBean(
    var userScore: Float = 0.toFloat(),
    var typeList: List<TypeListBean>? = null
)
