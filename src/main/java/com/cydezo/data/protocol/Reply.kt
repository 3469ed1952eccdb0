/*
 * Holds one reply entry, with every field defaulted so an absent value becomes an empty string or
 * zero rather than null.
 */
package com.cydezo.data.protocol

/**
 * Equality spans all twenty properties, so replies sharing an id but differing in likeCount are
 * unequal.
 */
data class Reply(
    var content: String = "",
    var createTime: String = "",
    var createTimeStamp: Long = 0,
    var enterpriseId: Int = 0,
    var headImgUrl: String = "",
    var id: Int = 0,
    var isLike: Int = 0,
    var isStick: Int = 0,
    var isUser: Int = 0,
    var likeCount: Int = 0,
    var name: String = "",
    var photoUrls: String = "",
    var replyCount: Int = 0,
    var replySubjectId: Int = 0,
    var replyUserId: Int = 0,
    var replyUserName: String = "",
    var score: Int = 0,
    var tag: String = "",
    var type: Int = 0,
    var userId: Int = 0
)
