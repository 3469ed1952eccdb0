/*
 * Holds one notification's id, zero by default, and an optional title.
 */
package com.brivavel.data.protocol

data class PostalLordeDorMessageNotification(
        var id: Int = 0,
        var msgTitle: String? = null
)
