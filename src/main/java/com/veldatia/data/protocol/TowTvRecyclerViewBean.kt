/*
 * Holds a left string, a right string and a colour string, all nullable and defaulting to null.
 */
package com.veldatia.data.protocol

data class TowTvRecyclerViewBean(
    var mLeftString: String? = null,
    var mRightString: String? = null,
    var mColor: String? =null
)
