package com.valmevia.data.protocol

/**
 * One page of branch activities (支部活动).
 */
data class FXPartyBeans(
    val list: List<FXPartyBean>
)
