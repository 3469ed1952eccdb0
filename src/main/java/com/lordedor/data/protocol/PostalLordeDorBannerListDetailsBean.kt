/*
 * Holds one detail record with two groups of fields: course ones (name, brief, cover, video URL
 * and length) and book ones (book id, logo, name, intro). Every property has a default, so fields
 * a record does not fill stay zero or null.
 */
package com.lordedor.data.protocol

data class PostalLordeDorBannerListDetailsBean(
    var classifyId: Int = 0,
    var columnid: Int = 0,
    var courseBrief: String? = null,  //  课程简介
    var courseName: String? = null, //课程名称
    var coverUrl: String? = null, //课程封面
    var createTime: String? = null,
    var createUserId: Int = 0,          //创建人id
    var enterpriseId: Long = 0,              //企业编号
    var id: Long = 0, //课程ID,
    var isDel: String? = null,
    var videoUrl: String? = null, //课程视频url
    var video_length: Int = 0,

    var bookId: Long = 0, //书籍id
    var logoUrl: String? = null,
    var name: String? = null,
    var shortIntro: String? = null,
)
