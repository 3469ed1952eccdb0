/*
 * Holds the unread count returned alongside a notification list.
 */
package com.valnoza.data.protocol

data class Extra(
    var unReadCount: Int
)
