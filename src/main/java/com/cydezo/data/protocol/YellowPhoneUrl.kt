package com.cydezo.data.protocol

/**
 * The address of the enterprise yellow pages, opened in a web page.
 */
data class YellowPhoneUrl(
        var url: String = ""
)
