package com.valmevia.data.protocol

/**
 * One ranking row; title 1 学习标兵, 2 学习先进分子, 0 none.
 */
data class Commend(
    val rank: Int,
    val staffName: String,
    val deptName: String,
    val score: Int,
    val title: Int
)
