package com.zenlavex.data.protocol

/**
 * Every field has a default, so a no-argument constructor exists and any value not supplied stays
 * null, zero or false.
 */
data class VideoDetailsList (
    //课件地址
    var appFileUrl	:String? = null,
    //公开课ID
    var courseId	:Int = 0,
    //封面
    var coverUrl	:String? = null,
    //创建时间
    var createTime	:String? = null,
    //创建人
    var createUserId:Int = 0,
    //企业ID
    var enterpriseId:Long = 0,
    //分节ID
    var id:Int = 0,
    //讲师
    var lecturer:String? = null,
    //课时
    var lasttime:String? = null,
    var isDel:String? = null,
    var isPdf:String? = null,
    //页数
    var page:Int = 0,
    //分节名称
    var sectionName	:String? = null,
    //视频地址
    var videoUrl	:String? = null,
    //课件地址
    var webFileUrl	:String? = null,
    //时长
    var video_length:Double = 0.0,
    var play:Boolean = false
    )
