/*
 * Pairs a ListEntity with a Ratio, each defaulting to a new instance per construction.
 */
package com.rallaria.data.protocol

data class ThreeTargetDetail(
    var list:ListEntity = ListEntity(),
    var ratio:Ratio = Ratio()
)
