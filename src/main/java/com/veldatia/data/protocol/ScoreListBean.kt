/*
 * Plain class, not a data class, so equals, hashCode and toString keep the Object defaults.
 */
package com.veldatia.data.protocol

class ScoreListBean (
    var have_detail:Int = 0,
    var name: String? = null,
    var sourceName: String? = null,
    var createTime: String? = null,
    var seasonExplain: String? = null,
    var score: Double = 0.0,
    var type: Int = 0,
)
