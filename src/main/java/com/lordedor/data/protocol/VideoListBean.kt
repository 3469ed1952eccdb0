/*
 * Describes one record type whose two list fields hold more instances of the same type, so values
 * nest to any depth.
 */
package com.lordedor.data.protocol

import java.util.ArrayList

/**
 * As a data class, equals and hashCode compare every constructor field, including both nested
 * lists.
 */
data class VideoListBean (
    var courseTypeDOList : ArrayList<VideoListBean>,
    var createTime : String,
    var createUserId : Int,
    var enterpriseId : Long,
    var id : Int,
    var name : String,
    var sort : Int,
    var countCourse : Int,
    var courseDOList : ArrayList<VideoListBean>,
    var imgUrl: String,
    var primaryId: Int,
    var classifyId: Int,
    var columnid: Int,
    var courseBrief: String,
    var courseName: String,
    var coverUrl:String,
    var isDel: String,
    var videoUrl: String,
    var video_length: String

)
