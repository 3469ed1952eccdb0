package com.lordedor.data.protocol

/**
 *TrainCourseWareBean 的描述 个人培训的课件集合实体类
 */
data class TrainCourseWareBean
    (
    var trainList: MutableList<TrainCoursewareListBean>?=null,
    var examList: MutableList<TrainCoursewareListBean>?=null,
var currentPage: Int = 0,
    var pageSize: Int = 0,
    var totalNum: Int = 0,
    var totalPage: Int = 0
)
