/*
 * Mutable holder for one score detail: score, title and creation time.
 */
package com.veldatia.data.protocol

data class ScoreDetailsBean(
    var score: Float = 0f,
    var title: String? = null,
    var createTime: String? = null,
)
