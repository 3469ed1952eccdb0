/*
 * Holds one staff ranking row; every field defaults to empty or zero.
 */
package com.valmevia.data.protocol

data class MyRank(
     var deptName: String = "",
     var id: Int = 0,
     var rank: Int = 0,
     var score: Int = 0,
     var staffName: String = "",
     var title: Int = 0
)
