/*
 * Holds a total score defaulting to zero, two nullable ScoreListBean lists, a PageObject and an
 * Extra.
 */
package com.veldatia.data.protocol

import java.util.ArrayList

data class PostScoreInfo  (
    var totalScore: Float = 0F,
    var scoreList : ArrayList<ScoreListBean>?=null,
    var list : List<ScoreListBean>?=null,
    var pageObject : PageObject?=null,
    var extra :Extra?=null
){
}
