package com.valmevia.data.protocol

/**
 * One page of the commendation ranking (表彰公示), with the user's own place in extra.myRank.
 */
data class CommendBean(
    val pageObject: PageObject,
    val list: List<Commend>,
    val extra: CommendExtra
)

data class CommendExtra(
    val myRank: MyRank
)
