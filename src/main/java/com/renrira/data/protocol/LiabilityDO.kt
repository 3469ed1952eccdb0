package com.renrira.data.protocol

/**
 * 履职尽责
 */
data class LiabilityDO(
    val htmlUrl: String,
    val signStatus: Int
)
