/*
 * Mutable holder for one flow item; unset fields default to null or zero.
 */
package com.veldatia.data.protocol

data class PushDataItemBean(
    var flowName: String? = null,
    var flowStatus: Int = 0,
    var flowType: Int = 0,
    var sortNum: Int = 0
)
