package com.valmevia.data.protocol

/**
 * One branch activity; type is the meeting kind code as text ("3" 支委会 … "13" 月度工作清单),
 * htmlUrl its detail page.
 */
data class FXPartyBean(
    val title: String,
    val address: String,
    val beginTime: String,
    val endTime: String,
    val type: String,
    val htmlUrl: String
)
