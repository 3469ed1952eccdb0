/*
 * Holds ScoreListBean entries and a separately stored total, which defaults to zero.
 */
package com.veldatia.data.protocol

data class XxqgScore(
    var xxqgScoreList: List<ScoreListBean>?=null,
    var xxqgTotalScore: Int=0
)
