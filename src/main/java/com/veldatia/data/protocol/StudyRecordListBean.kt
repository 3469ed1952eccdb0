/*
 * A single study record; no field has a default, so each must be supplied, and the percent is held
 * as a string.
 */
package com.veldatia.data.protocol

data class StudyRecordListBean(
    var coverUrl: String,
    var id: Long,
    var name: String,
    var chapterIndex : Int,
    var percent : String
)
