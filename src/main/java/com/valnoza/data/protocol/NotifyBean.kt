/*
 * One notification row; every field, flags included, is held as a String.
 */
package com.valnoza.data.protocol

data class NotifyBean(
    var hasFile: String,
    var htmlUrl: String,
    var id: String,
    var isRead: String,
    var publishTime: String,
    var title: String
)
