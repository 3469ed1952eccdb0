/*
 * Holds a flat record of thirty mutable properties, mostly nullable strings plus a few numeric
 * fields, with no behavior beyond what a Kotlin data class generates.
 */
package com.cydezo.data.protocol

/**
 * Every parameter has a default (null for strings, zero for numbers), so an instance can be built
 * with no arguments and filled in later; equals, hashCode, toString and copy cover all thirty
 * properties.
 */
data class MessageInfo(
    var account: String? = null,
    var addressUrl: String? = null,
    var appointments: String? = null,
    var author: String? = null,
    var bookId: Int = 0,
    var books: String? = null,
    var createTime: String? = null,
    var detail: String? = null,
    var endTime: String? = null,
    var endTime2: String? = null,
    var handerId: Int = 0,
    var isRead: String? = null,
    var lastMsgTime: String? = null,
    var level: Int = 0,
    var modifyTime: String? = null,
    var msgContent: String? = null,
    var msgId: Int = 0,
    var msgImgUrl: String? = null,
    var msgType: String? = null,
    var msgViewId: Long = 0,
    var position: String? = null,
    var sendStartTime: Long = 0,
    var shortMsg: String? = null,
    var sortNum: Int = 0,
    var startTime: String? = null,
    var startTime2: String? = null,
    var status: String? = null,
    var thirdEnterpriseId: Int = 0,
    var title: String? = null,
    var writeSource: String? = null
)
