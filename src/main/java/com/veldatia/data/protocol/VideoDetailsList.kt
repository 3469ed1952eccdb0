/*
 * Holds one course section record, tied to its course by courseId.
 */
package com.veldatia.data.protocol

/**
 * All properties default to null, zero or false, allowing a no-argument instance; isDel and isPdf
 * are strings.
 */
data class VideoDetailsList(
    var appFileUrl: String?=null,
    var courseId: Int=0,
    var coverUrl: String?=null,
    var createTime: String?=null,
    var createUserId: Int=0,
    var enterpriseId: Long=0,
    var id: Int=0,
    var lecturer: String?=null,
    var lasttime: String?=null,
    var isDel: String?=null,
    var isPdf: String?=null,
    var page: Int=0,
    var sectionName: String?=null,
    var videoUrl: String?=null,
    var webFileUrl: String?=null,
    var video_length: Int=0,
    var play:Boolean = false
)
