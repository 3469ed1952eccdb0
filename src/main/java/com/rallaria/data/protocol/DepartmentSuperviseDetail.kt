package com.rallaria.data.protocol

/**
 * 部门督办详情项
 */
data class DepartmentSuperviseDetail(
    var deptId: String = "",
    var deptName: String = "",
    var deptNotDoneRatio: Int = 0,
    var deptNotFeedbackNum: String = "",
    var deptOutTimeNum: String = "",
    var deptSuperviseTotalNum: String = "",
    var disposeEndTime: String = "",
    var disposeResult: String = "",
    var disposeStartTime: String = "",
    var disposeTime: String = "",
    var notDoneRatio: Int = 0,
    var notFeedbackNum: String = "",
    var outTimeNum: String = "",
    var rectifyIdea: String = "",
    var superviseCause: String = "",
    var superviseTime: String = "",
    var superviseTotalNum: String = ""
)
