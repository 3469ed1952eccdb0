/*
 * Holds one record's fields as mutable properties, with every time value kept as a nullable raw
 * String, so nothing here parses or checks the formats.
 */
package com.renrira.data.protocol

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Serializable
 * lets whole instances pass through Java serialization.
 */
data class OnlineTestDetailBean(
    var coverPhoto: String? = null,
    var createTime: String? = null,
    var dandomShow: Int = 0,
    var endTime: String? = null,
    var epId: Long = 0,
    var id: Int = 0,
    var isDelete: String? = null,
    var modifyTime: String? = null,
    var startTime: String? = null,
    var title: String? = null,
    var vote: Boolean = false,
    var voterCount: Int = 0,
    var voterId: String? = null,
    var voterVoteTime: String? = null,
    var votingDescription: String? = null,
    var votingFashion: Int = 0,
    var votingLimit: Int = 0,
    var votingShow: Int = 0,
    var votingStatus: Int = 0,
    var votingType: Int = 0,
    var votingTypeNum: Int = 0,
    var isSubmit: Int = 0,
    var state: String? = null,
    var score: Double = 0.0,
    var url: String? = null
): Serializable
