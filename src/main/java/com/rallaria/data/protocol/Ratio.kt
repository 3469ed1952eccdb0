/*
 * Node submission counts and a whole-number ratio, all defaulting to zero.
 */
package com.rallaria.data.protocol

data class Ratio(
    var notSubmitNode: Int = 0,
    var submitNode: Int = 0,
    var submitRatio: Int = 0,
    var totalSubmitNode: Int = 0
)
