/*
 * Carries the descriptive, media-URL and bookkeeping fields of one video course record as a
 * mutable data class.
 */
package com.veldatia.data.protocol

/**
 * enterpriseId is a Long while the other ids are Int, and every field defaults to zero or null.
 */
data class FirstVideoDetail(
    var classifyId: Int = 0,
    var columnid: Int = 0,
    var classTypeName: String?=null,
    var courseBrief: String?=null,
    var courseName: String?=null,
    var coverUrl: String?=null,
    var createTime: String?=null,
    var createUserId: Int=0,
    var enterpriseId: Long = 0,
    var id: Int=0,
    var isDel: String?=null,
    var videoUrl: String?=null,
    var video_length: Int=0
)
