/*
 * Mutable holder for one rank list entry; every field defaults to null or zero, so any can be left
 * out.
 */
package com.veldatia.data.protocol

data class RankListBean(
    var isUser: String? = null,
    var id: String? = null,
    var name: String? = null,
    var account: String? = null,
    var staff_name: String? = null,
    var rank:Int = 0,
    var sysName: String? = null,
    var score: Float = 0f,
    var staffName: String? = null,
    var userRank: Int = 0,
)
