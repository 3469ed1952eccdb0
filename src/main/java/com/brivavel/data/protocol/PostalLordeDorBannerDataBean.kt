/*
 * One banner entry: image, type, content and linked ids; only bannerName has a default value.
 */
package com.brivavel.data.protocol

data class PostalLordeDorBannerDataBean(
        var bannerId: Int,
        var bannerName: String = "",
        var courseId: Int,
        var imgUrl: String,
        var type: String,
        var courseSubjectId: Int,
        var content: String,
        var bookSubjectId: Int,
        var bookId: Long,
        var newsTitle: String
)
