/*
 * Groups two integer scores with an optional nested XxqgScore object.
 */
package com.veldatia.data.protocol

data class Extra(
    var basicScore: Int=0,
    var extraScore: Int=0,
    var xxqgScore: XxqgScore? = null
)
