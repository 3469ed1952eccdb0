/*
 * Describes one banner: its image, text, type and linked course and book ids.
 */
package com.renrira.data.protocol

data class PostalLordeDorBannerDataBean(
    var bannerId: Int,
    var courseId: Int,
    var imgUrl: String,
    var type: String,
    var courseSubjectId: Int,
    var content: String,
    var bookSubjectId: Int,
    var bookId: Long
)
