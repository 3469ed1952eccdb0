package com.lordedor.data.protocol

/**
 *TrainCoursewareBean2 的描述 培训课件数据类
 */
data class TrainCoursewareBean2
    (
    var trainList: MutableList<TrainCoursewareListBean>?=null,
    var currentPage: Int = 0,
    var pageSize: Int = 0,
    var totalNum: Int = 0,
    var totalPage: Int = 0
)
