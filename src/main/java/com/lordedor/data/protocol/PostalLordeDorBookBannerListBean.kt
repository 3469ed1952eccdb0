/*
 * Mutable data class pairing an integer id with a nullable image URL; all defaults allow
 * no-argument construction.
 */
package com.lordedor.data.protocol

data class PostalLordeDorBookBannerListBean (
        var id: Int = 0,
        var imgUrl: String? = null
)
